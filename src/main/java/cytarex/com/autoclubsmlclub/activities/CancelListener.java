/*
 * Dialog button handler that cancels the dialog it was clicked in, so the message dialog closes
 * without sending anything.
 */
package cytarex.com.autoclubsmlclub.activities;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {

    final MessageClickListener owner;

    CancelListener(MessageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
