/*
 * Click handler attached to the login password field; a click on it performs no action.
 */
package cytarex.com.autoclubsmlclub.activities;

import android.view.View;

class PasswordClickListener implements View.OnClickListener {

    final login activity;

    PasswordClickListener(login activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
