/*
 * Dialog button handler that cancels the dialog it is attached to, whichever button index is
 * passed.
 */
package cytarex.com.autoclubsmlclub.activities;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final messages activity;

    CancelDialogListener(messages messagesActivity) {
        activity = messagesActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
