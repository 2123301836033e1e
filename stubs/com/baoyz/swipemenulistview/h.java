// Stand-in for com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener (baoyz's
// SwipeMenuListView, obfuscated as h): a tap on item `index` of the menu opened on row `position`.
// Returning false closes the menu.
package com.baoyz.swipemenulistview;

public interface h {
    boolean a(int position, a_2 menu, int index);
}
