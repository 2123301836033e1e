/*
 * Sends each back key press to goBack on the key-down event only, so one press and release goes
 * back once. It returns false, so the event is never reported as consumed.
 */
package cytarex.com.autoclubsmlclub.fragments;

import android.view.KeyEvent;
import android.view.View;

class ForumsBackKeyListener implements View.OnKeyListener {
    final ForumsFragment forumsFragment;

    ForumsBackKeyListener(ForumsFragment forumsFragment) {
        this.forumsFragment = forumsFragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK & event.getAction() == KeyEvent.ACTION_DOWN) {
            forumsFragment.goBack();
        }
        return false;
    }
}
