/*
 * Send button of the reply dialog. It reads the title and message fields at click time and posts
 * them as a new topic in the fragment's current sectionId, passing mainActivity as context and the
 * fragment's forumId and xmlSiteUrl. SendReplyCallback receives the result.
 */
package cytarex.com.autoclubsmlclub.fragments;

import android.content.DialogInterface;
import android.widget.EditText;

class SendReplyDialogListener implements DialogInterface.OnClickListener {
    final ReplyClickListener replyClick;
    final EditText messageField;
    final EditText titleField;
    SendReplyDialogListener(ReplyClickListener replyClick, EditText messageField, EditText titleField)
    {
        this.replyClick = replyClick;
        this.messageField = messageField;
        this.titleField = titleField;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // newTopicWithCredentials takes the message text before the section id and the title
        // after it.
        replyClick.fragment.forumApi.newTopicWithCredentials(replyClick.fragment.mainActivity, replyClick.fragment.forumId, replyClick.fragment.xmlSiteUrl, messageField.getText().toString(), replyClick.fragment.sectionId, titleField.getText().toString(), new SendReplyCallback(this));
    }
}
