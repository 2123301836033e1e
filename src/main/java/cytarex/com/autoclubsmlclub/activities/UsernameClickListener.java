/*
 * Click handler attached to the login username field; a click on it performs no action.
 */
package cytarex.com.autoclubsmlclub.activities;

import android.view.View;

class UsernameClickListener implements View.OnClickListener {

    final login activity;

    UsernameClickListener(login activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
