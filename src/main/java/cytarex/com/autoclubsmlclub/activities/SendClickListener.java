package cytarex.com.autoclubsmlclub.activities;

import android.content.DialogInterface;
import android.widget.EditText;

class SendClickListener implements DialogInterface.OnClickListener {

    final MessageClickListener holder;
    final EditText titleField;
    final EditText messageField;

    SendClickListener(MessageClickListener holder, EditText messageField, EditText titleField) {
        this.holder = holder;
        this.titleField = titleField;
        this.messageField = messageField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            String sendTitle = titleField.getText().toString();
            String sendMessage = messageField.getText().toString();
            holder.holder.api.createMessage(holder.holder.profile.self, holder.holder.profile.forumId,
                    holder.holder.profile.url, sendTitle.getBytes(),
                    holder.holder.profile.authorName, sendMessage, new ProfileSendResultCallback(this, sendTitle, sendMessage));
        } catch (Exception e) {
        }
    }
}
