package cytarex.com.autoclubsmlclub.navigationdrawer;

/**
 * Posted by setUp to the drawer layout's queue, so it runs after setup.
 */
class DrawerOpenTask implements Runnable {
    final NavigationDrawerFragment fragment;

    DrawerOpenTask(NavigationDrawerFragment f) {
        this.fragment = f;
    }

    @Override
    public void run() {
        fragment.drawerToggle.syncState();
    }
}
