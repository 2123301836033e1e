package cytarex.com.autoclubsmlclub.fragments;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Sends the post using the fragment's current forum, site and section.
 */
class SendReplyDialogListener implements DialogInterface.OnClickListener {
    final ReplyClickListener replyClick;
    final EditText titleField;
    final EditText messageField;
    SendReplyDialogListener(ReplyClickListener replyClick, EditText titleField, EditText messageField)
    {
        this.replyClick = replyClick;
        this.titleField = titleField;
        this.messageField = messageField;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The title parameter receives the message field and the message parameter receives the
        // title field, because of the swapped order at construction.
        replyClick.fragment.forumApi.postMessageWithCredentials(replyClick.fragment.mainActivity, replyClick.fragment.forumId, replyClick.fragment.xmlSiteUrl, titleField.getText().toString(), replyClick.fragment.sectionId, messageField.getText().toString(), new SendReplyCallback(this));
    }
}
