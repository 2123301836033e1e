// Stand-in for com.baoyz.swipemenulistview.SwipeMenuCreator (baoyz's SwipeMenuListView, obfuscated as c):
// fills a row's swipe menu.
package com.baoyz.swipemenulistview;

public interface c {
    void a(a_2 menu);
}
