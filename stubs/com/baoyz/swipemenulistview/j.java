// Stand-in for com.baoyz.swipemenulistview.SwipeMenuListView.OnSwipeListener (baoyz's
// SwipeMenuListView, obfuscated as j).
package com.baoyz.swipemenulistview;

public interface j {
    /** Swipe starts on a row. */
    void a(int position);

    /** Swipe ends on a row. */
    void b(int position);
}
