// Stand-in for the support library's ActionBarDrawerToggle: the DrawerLayout stand-in's listener,
// whose toolbar navigation button opens the drawer.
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
        a();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionBarDrawerToggle.this.drawerLayout.openDrawer(Gravity.START);
            }
        });
    }

    // onDrawerOpened.
    public void a(View drawerView) {
    }

    // onDrawerClosed.
    public void b(View drawerView) {
    }

    // syncState: the toolbar shows the drawer button.
    public void a() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        a();
    }
}
