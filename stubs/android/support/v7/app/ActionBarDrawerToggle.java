// Stand-in for android.support.v7.app.ActionBarDrawerToggle (Android support library): the
// DrawerLayout stand-in's listener, whose toolbar navigation button opens the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

public class ActionBarDrawerToggle {
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        syncState();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always opens; the support library's toggle closes a drawer that is already open.
                ActionBarDrawerToggle.this.drawerLayout.openDrawer(Gravity.START);
            }
        });
    }

    public void onDrawerOpened(View drawerView) {
    }

    public void onDrawerClosed(View drawerView) {
    }

    // The toolbar shows the drawer button.
    public void syncState() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        syncState();
    }
}
