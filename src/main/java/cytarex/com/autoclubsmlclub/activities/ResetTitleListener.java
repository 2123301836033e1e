/*
 * Dialog button handler that cancels the dialog and then resets the main screen's toolbar title to
 * the app_name string resource.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.R;

import android.content.DialogInterface;

class ResetTitleListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ResetTitleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.toolbar.setTitle(activity.getString(R.string.app_name));
    }
}
