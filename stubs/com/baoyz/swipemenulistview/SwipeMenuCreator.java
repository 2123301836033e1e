// Stand-in for com.baoyz.swipemenulistview.SwipeMenuCreator (baoyz's SwipeMenuListView): fills a row's
// swipe menu.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
