/*
 * Handles a message submission result by showing the server's error text in a long toast when the
 * result flag is false; a successful send shows nothing.
 */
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
        HashMap<String, Object> response = (HashMap<String, Object>)result;
        // The response must carry a Boolean result entry, since unboxing a missing one throws
        // NullPointerException.
        boolean success = (Boolean)response.get("result");
        if (!success) {
            byte[] errorBytes = (byte[])response.get("result_text");
            String error = ForumApi.decodeText(errorBytes);
            // The toast context is the profile screen, reached through the chain of owning
            // listeners and callbacks.
            Toast.makeText(parent.owner.owner.owner.profile.self, error, Toast.LENGTH_LONG).show();
        }
    }
}
