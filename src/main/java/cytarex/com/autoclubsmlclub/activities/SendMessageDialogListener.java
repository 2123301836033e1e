/*
 * Dialog confirm handler that sends the typed subject and body as a new message to the author of
 * the selected post, whose name is taken as raw bytes from selectedPost. SendResultCallback
 * receives both texts so it can retry with another call if this one is refused.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.api.ForumApi;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.HashMap;

class SendMessageDialogListener implements DialogInterface.OnClickListener {
    final messages activity;
    final EditText bodyInput;
    final EditText subjectInput;
    final ForumApi api;

    SendMessageDialogListener(messages messagesActivity, EditText bodyField, EditText subjectField, ForumApi forumApi) {
        activity = messagesActivity;
        bodyInput = bodyField;
        subjectInput = subjectField;
        api = forumApi;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String subject;
        try {
            String body = bodyInput.getText().toString();
            subject = subjectInput.getText().toString();
            // Any exception here, for example with no post selected, ends the click with nothing
            // sent.
            api.createMessage(activity.context, activity.siteId, activity.serverUrl, subject.getBytes(), (byte[]) ((HashMap) activity.selectedPost).get("post_author_name"), body, new SendResultCallback(this, subject, body));
        } catch (Exception error) {

        }
    }


}
