/*
 * Drawer toggle that refreshes the activity's options menu whenever the drawer opens or closes.
 * The first close also marks the drawer as learned, both in the fragment's userLearnedDrawer and
 * in the "navigation_drawer_learned" setting. That setting stops setUp from opening the drawer by
 * itself on later starts. Both steps run only while the fragment is added.
 */
package cytarex.com.autoclubsmlclub.navigationdrawer;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
    final NavigationDrawerFragment fragment;

    DrawerToggle(NavigationDrawerFragment f, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.fragment = f;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // getActivity returns null once the fragment is no longer attached, hence the isAdded
        // check.
        if (fragment.isAdded())
            fragment.getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);

        if (fragment.isAdded()) {
            // The setting is written only once; later closes find the flag already true.
            if (!fragment.userLearnedDrawer) {
                fragment.userLearnedDrawer = true;
                fragment.saveSetting(fragment.getActivity(), "navigation_drawer_learned", "true");
            }
            fragment.getActivity().invalidateOptionsMenu();
        }
    }
}
