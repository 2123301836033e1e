/*
 * Swipe listener for ForumsFragment's menu list. Its start and end callbacks have empty bodies, so
 * swiping a row changes no state.
 */
package cytarex.com.autoclubsmlclub.fragments;

import com.baoyz.swipemenulistview.SwipeMenuListView;

class MenuStateListener implements SwipeMenuListView.OnSwipeListener {

    final ForumsFragment fragment;

    MenuStateListener(ForumsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSwipeStart(int position) {

    }

    @Override
    public void onSwipeEnd(int position) {

    }
}
