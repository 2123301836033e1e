/*
 * Click handler that makes a tap act like the system Back key on the messages screen.
 */
package cytarex.com.autoclubsmlclub.activities;

import android.view.View;

class MessagesBackListener implements View.OnClickListener {

    final messages activity;

    MessagesBackListener(messages activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
