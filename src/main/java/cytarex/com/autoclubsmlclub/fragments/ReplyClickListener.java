/*
 * Opens a dialog for a new post in ForumsFragment, titled with the fragment's pageTitle. The
 * dialog has title and message fields, which SendReplyDialogListener reads when the send button is
 * pressed.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class ReplyClickListener  implements View.OnClickListener {
    final ForumsFragment fragment;
    ReplyClickListener(ForumsFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        LayoutInflater inflater = LayoutInflater.from(v.getContext());
        // Inflated with a null parent because the dialog supplies the container once the view is
        // set on the builder.
        View promptView = inflater.inflate(R.layout.input_dialog, null);
        TextView titleDialog = promptView.findViewById(R.id.dialogTitle);
        titleDialog.setText(fragment.pageTitle);
        EditText titleDialogUser= promptView.findViewById(R.id.titleDialog);
        EditText messageDialogUser= promptView.findViewById(R.id.messageDialog);

        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(v.getContext());
        alertDialogBuilder.setView(promptView);
        // The dialog is not cancelable, so back presses and outside touches leave it open; only
        // the send or cancel button closes it.
        alertDialogBuilder.setCancelable(false)
                .setPositiveButton("Отправить", new SendReplyDialogListener(this, messageDialogUser, titleDialogUser))
                .setNegativeButton("Отмена",  new CancelDialogListener(this));
        alertDialogBuilder.create().show();
    }
}
