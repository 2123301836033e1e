/*
 * Touch handler for the login layout that hides the soft keyboard and clears focus from both input
 * fields on any touch.
 */
package cytarex.com.autoclubsmlclub.activities;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener implements View.OnTouchListener {

    final login activity;

    HideKeyboardTouchListener(login activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        login.hideKeyboard(activity);
        activity.usernameField.clearFocus();
        activity.passwordField.clearFocus();
        // Returning false leaves the touch unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }

}
