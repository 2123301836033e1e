/*
 * Back-key handler for CallFragment's root view that returns the screen to its first page on
 * key-down. Returning false leaves the event unconsumed, so other back handling still runs.
 */
package cytarex.com.autoclubsmlclub.fragments;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final CallFragment fragment;
    BackKeyListener(final CallFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK & event.getAction() == KeyEvent.ACTION_DOWN) {
            fragment.resetDisplay();
            return false;
        } else
            return false;
    }
}
