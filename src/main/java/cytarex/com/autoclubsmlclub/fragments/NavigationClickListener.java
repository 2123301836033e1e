/*
 * Toolbar navigation button for CallFragment. On the catalog page it returns to page 0 through
 * resetDisplay; on page 0 it opens the navigation drawer instead.
 */
package cytarex.com.autoclubsmlclub.fragments;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
    final CallFragment fragment;
    NavigationClickListener(CallFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if (fragment.viewAnimator.getDisplayedChild() != 0)
            fragment.resetDisplay();
        else
            fragment.mainActivity.drawerFragment.openDrawer();
    }
}
