// Stand-in for me.everything.android.ui.overscroll.OverScrollDecoratorHelper (EverythingMe's
// overscroll-decor). A no-op: the over-scroll bounce effect is not drawn.
package me.everything.android.ui.overscroll;

import android.widget.GridView;
import android.widget.ScrollView;

public class OverScrollDecoratorHelper {
    /** Would add the over-scroll effect to a ScrollView or GridView. */
    public static void setUpOverScroll(ScrollView view) {
    }

    public static void setUpOverScroll(GridView view) {
    }
}
