// Stand-in for com.baoyz.swipemenulistview.SwipeMenu (baoyz's SwipeMenuListView, obfuscated as a_2):
// the items of one row's swipe menu.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    final List<d> items = new ArrayList<>();

    a_2() {
    }

    /** Adds an item. */
    public void a(d item) {
        items.add(item);
    }
}
