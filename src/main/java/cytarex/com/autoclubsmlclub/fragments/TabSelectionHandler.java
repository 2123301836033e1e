/*
 * Reacts to the navigation tab bar. When a tab starts to be selected, its index becomes the
 * ViewAnimator child shown. When selection ends, tab 1 loads private messages and tab 2 loads new
 * topics, both hiding the fab. Tab 0 shows the fab only when navLevel is above 1, and any other
 * index does nothing.
 */
package cytarex.com.autoclubsmlclub.fragments;

import android.view.View;

import com.gigamole.navigationtabbar.ntb.NavigationTabBar;

class TabSelectionHandler implements NavigationTabBar.OnTabBarSelectedIndexListener {
    final ForumsFragment fragment;

    TabSelectionHandler(ForumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartTabSelected(NavigationTabBar.Model model, int i) {
        // The tab index is used directly as the child index, so tab order must match the order of
        // the animator's children.
        fragment.viewAnimator.setDisplayedChild(i);
    }

    @Override
    public void onEndTabSelected(NavigationTabBar.Model model, int i) {
        switch (i) {
            default:
                break;
            case 0:
                if (fragment.navLevel > 1) {
                    fragment.fab.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                fragment.loadPrivateMessages();
                fragment.fab.setVisibility(View.INVISIBLE);
                break;
            case 2:
                fragment.loadNewTopics();
                fragment.fab.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
