/*
 * Handles the first attempt of a private message from the author action. Success shows a sent
 * toast. A false "result" retries through newConversationWithCredentials with the same subject,
 * body and selected post author, and SendFollowUpCallback reports that second outcome.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.api.SubmitCallback;
import cytarex.com.autoclubsmlclub.api.ForumApi;

import android.widget.Toast;

import java.util.HashMap;

class SendResultCallback implements SubmitCallback {
    final SendMessageDialogListener owner;
    final String subject;
    /**
     * Subject and body are kept so the retry resends exactly what was typed in the dialog.
     */
    final String body;

    SendResultCallback(SendMessageDialogListener sendMessageDialogListener, String subjectText, String bodyText) {
        owner = sendMessageDialogListener;
        subject = subjectText;
        body = bodyText;
    }

    @Override
    public void onResult(Object result) {
        HashMap<String, Object> map = (HashMap<String, Object>) result;
        if (!(Boolean) map.get("result")) {
            ForumApi.decodeText(((byte[]) map.get("result_text")));

            // first send failed: try the other send call
            owner.api.newConversationWithCredentials(owner.activity.context, owner.activity.siteId, (byte[]) ((HashMap) owner.activity.selectedPost).get("post_author_name"), owner.activity.serverUrl, subject, body, new SendFollowUpCallback(this));
        } else {
            Toast.makeText(owner.activity.context, "Сообщение отправлено", Toast.LENGTH_LONG).show();
        }
    }
}
