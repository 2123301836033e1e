/*
 * Cancel-button handler for the dialog that ReplyClickListener builds. It only cancels the dialog,
 * so the typed title and message are discarded.
 */
package cytarex.com.autoclubsmlclub.fragments;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final ReplyClickListener replyClick;
    CancelDialogListener(ReplyClickListener replyClick)
    {
        this.replyClick = replyClick;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
