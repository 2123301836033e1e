/*
 * Reports the outcome of the fallback conversation send started by SendResultCallback: a false
 * "result" shows the decoded "result_text" bytes in a toast, and true shows a sent notice. The
 * context comes from the messages activity, reached through both owners.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.api.SubmitCallback;
import cytarex.com.autoclubsmlclub.api.ForumApi;

import android.widget.Toast;

import java.util.HashMap;

class SendFollowUpCallback implements SubmitCallback {
    final SendResultCallback owner;

    SendFollowUpCallback(SendResultCallback sendResultCallback) {
        owner = sendResultCallback;
    }

    @Override
    public void onResult(Object result) {
        HashMap<String, Object> map = (HashMap<String, Object>) result;

        if (!(Boolean) map.get("result")) {
            String error = ForumApi.decodeText(((byte[]) map.get("result_text")));
            Toast.makeText(owner.owner.activity.context, error, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner.owner.activity.context, "Сообщение отправлено", Toast.LENGTH_LONG).show();
        }
    }
}
