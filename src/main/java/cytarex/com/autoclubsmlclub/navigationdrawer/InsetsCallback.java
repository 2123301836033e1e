/*
 * Receives the window insets that ScrimInsetsFrameLayout gets in fitSystemWindows.
 */
package cytarex.com.autoclubsmlclub.navigationdrawer;

import android.graphics.Rect;

public interface InsetsCallback {
    void onInsetsChanged(Rect rect);
}
