/*
 * Shows one page of a list result on the messages screen: it stores the "list" array as items,
 * updates the page label, stops the refresh and spinner, rebuilds the RecyclerView from
 * buildListRows with a ListItemListener, shows the pager arrows and scrolls to the last row.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.adapter.MessagesAdapter;
import cytarex.com.autoclubsmlclub.api.ResultCallback;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.HashMap;

class ListPageCallback implements ResultCallback {
    final messages activity;
    final int page;

    ListPageCallback(messages messagesActivity, int pageIndex) {
        activity = messagesActivity;
        page = pageIndex;
    }

    @Override
    public void onResult(Object result) {
        activity.items = (Object[]) ((HashMap) result).get("list");
        // page is zero-based, so index 0 shows as "1/N"; N is the pageCount from an earlier load,
        // since this result does not set it.
        activity.pageText.setText(String.valueOf(page + 1) + "/"
                + activity.pageCount);
        activity.swipeRefresh.setRefreshing(false);


        activity.progressView.setVisibility(View.INVISIBLE);
        MessagesAdapter messagesAdapter = new MessagesAdapter(activity.context, activity.buildListRows(), new ListItemListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getBaseContext());
        activity.recyclerView.setLayoutManager(layoutManager);
        activity.recyclerView.setAdapter(messagesAdapter);

        activity.pagerLeft.setVisibility(View.VISIBLE);
        activity.pagerRight.setVisibility(View.VISIBLE);
        activity.recyclerView.scrollToPosition(activity.items.length - 1);
    }
}
