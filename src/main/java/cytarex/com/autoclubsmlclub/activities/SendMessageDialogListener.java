package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.api.ForumApi;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.HashMap;

/**
 * Send button of the compose dialog. It reads both fields and sends a message to the selected
 * post's author.
 */
class SendMessageDialogListener implements DialogInterface.OnClickListener {
    final messages activity;
    final EditText nameInput;
    final EditText textInput;
    final ForumApi api;

    SendMessageDialogListener(messages messagesActivity, EditText editText, EditText editText2, ForumApi forumApi) {
        activity = messagesActivity;
        nameInput = editText;
        textInput = editText2;
        api = forumApi;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String text;
        try {
            String name = null;
            name = nameInput.getText().toString();
            text = textInput.getText().toString();
            // Requires selectedPost to be set. Any failure, including a null post or a missing
            // author, is caught and ignored without notice.
            api.createMessage(activity.context, activity.siteId, activity.serverUrl, text.getBytes(), (byte[]) ((HashMap) activity.selectedPost).get("post_author_name"), name, new SendResultCallback(this, text, name));
        } catch (Exception error) {

        }
    }


}
