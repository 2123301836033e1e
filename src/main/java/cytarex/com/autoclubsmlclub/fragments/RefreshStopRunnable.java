/*
 * Stops the forum list's refresh spinner. onRefresh posts it with a 10 second delay.
 */
package cytarex.com.autoclubsmlclub.fragments;

class RefreshStopRunnable implements Runnable {
    final ForumsFragment fragment;

    RefreshStopRunnable(ForumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
