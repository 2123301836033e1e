/*
 * Click handler for the profile's floating button. It builds a dialog from the input_dialog
 * layout, which has title and message fields. The positive button goes to SendClickListener and
 * the negative button to CancelListener. Both field references are handed to SendClickListener, so
 * their text is read only when send is pressed.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class MessageClickListener implements View.OnClickListener {

    final ProfileLoadCallback owner;

    MessageClickListener(ProfileLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The layout is inflated with a null parent because the dialog supplies its own container.
        View alertDialogView = LayoutInflater.from(owner.profile.self)
                .inflate(R.layout.input_dialog, null);
        TextView alertDialogTitle = (TextView) alertDialogView
                .findViewById(R.id.dialogTitle);
        // The dialog heading is deliberately left blank.
        alertDialogTitle.setText("");

        EditText titleDialog = (EditText) alertDialogView
                .findViewById(R.id.titleDialog);
        EditText messageDialog = (EditText) alertDialogView
                .findViewById(R.id.messageDialog);

        android.support.v7.app.AlertDialog.Builder alr = new android.support.v7.app.AlertDialog.Builder(
                owner.profile.self);
        alr.setView(alertDialogView);

        // setCancelable(false) stops Back or an outside tap from dismissing the dialog, so one of
        // the two buttons must be used.
        alr.setCancelable(false).setPositiveButton("Отправить",
                new SendClickListener(this, messageDialog, titleDialog)).setNegativeButton("Отмена",
                new CancelListener(this));
        alr.create().show();
    }
}
