/*
 * On pull-to-refresh, reloads the current page, turning the one-based currentPage into the
 * zero-based index getThreadPage takes, and keeps the refresh spinner showing.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.views.OnRefreshListener;

class RefreshListener implements OnRefreshListener {

    final messages activity;

    RefreshListener(messages messagesActivity) {
        activity = messagesActivity;
    }

    @Override
    public void onRefresh() {
        activity.getThreadPage(activity.currentPage - 1);
        activity.swipeRefresh.setRefreshing(true);
    }
}
