/*
 * Send button handler for the message dialog. It reads the title and message text at click time
 * and asks the forum API to create a message to the profile's author. ProfileSendResultCallback
 * receives the outcome.
 */
package cytarex.com.autoclubsmlclub.activities;

import android.content.DialogInterface;
import android.widget.EditText;

class SendClickListener implements DialogInterface.OnClickListener {

    final MessageClickListener owner;
    final EditText titleField;
    final EditText messageField;

    /**
     * Parameter order is message field then title field, matching the call in
     * MessageClickListener.
     */
    SendClickListener(MessageClickListener owner, EditText messageField, EditText titleField) {
        this.owner = owner;
        this.titleField = titleField;
        this.messageField = messageField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            String sendTitle = titleField.getText().toString();
            String sendMessage = messageField.getText().toString();
            // The title is passed as bytes in the platform default charset, while the message body
            // stays a String.
            owner.owner.api.createMessage(owner.owner.profile.self, owner.owner.profile.forumId,
                    owner.owner.profile.url, sendTitle.getBytes(),
                    owner.owner.profile.authorName, sendMessage, new ProfileSendResultCallback(this, sendTitle, sendMessage));
        } catch (Exception e) {
        }
    }
}
