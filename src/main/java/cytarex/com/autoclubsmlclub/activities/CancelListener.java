package cytarex.com.autoclubsmlclub.activities;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {

    final MessageClickListener holder;

    CancelListener(MessageClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
