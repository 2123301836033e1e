package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.api.ForumApi;
import cytarex.com.autoclubsmlclub.api.SubmitCallback;

import android.widget.Toast;

import java.util.HashMap;

class SendErrorCallback implements SubmitCallback {

    final ProfileSendResultCallback parent;

    SendErrorCallback(ProfileSendResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object result) {
        HashMap<String, Object> r = (HashMap<String, Object>)result;
        boolean success = (Boolean)r.get("result");
        if (!success) {
            byte[] ed = (byte[])r.get("result_text");
            String error = ForumApi.decodeText(ed);
            Toast.makeText(parent.owner.owner.owner.profile.self, error, Toast.LENGTH_LONG).show();
        }
    }
}
