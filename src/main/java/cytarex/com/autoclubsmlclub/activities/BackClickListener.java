/*
 * Click handler that makes a tap act like the system Back key on the user profile screen.
 */
package cytarex.com.autoclubsmlclub.activities;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final UserProfile activity;

    BackClickListener(UserProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
