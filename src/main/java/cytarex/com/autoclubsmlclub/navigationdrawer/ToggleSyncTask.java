package cytarex.com.autoclubsmlclub.navigationdrawer;

/**
 * Syncs the drawer toggle with the drawer; posted by setUp to the drawer layout's queue, so it
 * runs after setup.
 */
class ToggleSyncTask implements Runnable {
    final NavigationDrawerFragment fragment;

    ToggleSyncTask(NavigationDrawerFragment f) {
        this.fragment = f;
    }

    @Override
    public void run() {
        fragment.drawerToggle.syncState();
    }
}
