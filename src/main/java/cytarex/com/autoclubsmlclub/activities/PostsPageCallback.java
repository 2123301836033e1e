/*
 * Shows one page of thread posts on the messages screen. A refused result ends loading and shows a
 * toast. Otherwise it stores the posts as items, derives pageCount from the total, sets
 * currentPage and the label, rebuilds the RecyclerView from buildPostRows with a PostItemListener,
 * shows the pager arrows and scrolls to the last post.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.adapter.MessagesAdapter;
import cytarex.com.autoclubsmlclub.api.ForumApi;
import cytarex.com.autoclubsmlclub.api.ThreadCallback;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

class PostsPageCallback implements ThreadCallback {
    final messages activity;
    final int page;

    PostsPageCallback(messages messagesActivity, int pageIndex) {
        activity = messagesActivity;
        page = pageIndex;
    }

    @Override
    public void onResult(Object result) {
        // A failed call ends the loading and shows the server's text.
        if (ForumApi.refused(result)) {
            activity.swipeRefresh.setRefreshing(false);
            activity.progressView.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, ForumApi.refusalText(result), Toast.LENGTH_LONG).show();
            return;
        }
        activity.items = (Object[]) ((HashMap) result).get("posts");

        // 30 posts per page
        activity.pageCount = (((Integer) ((HashMap) result).get("total_post_num")) - 1) / 30
                + 1;
        activity.pageText.setText(String.valueOf(page + 1) + "/"
                + activity.pageCount);

        // currentPage is one-based, which is why RefreshListener subtracts one to reload this same
        // page.
        activity.currentPage = page + 1;
        activity.swipeRefresh.setRefreshing(false);
        activity.progressView.setVisibility(View.INVISIBLE);
        MessagesAdapter messagesAdapter = new MessagesAdapter(activity.context, activity.buildPostRows(), new PostItemListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getBaseContext());
        activity.recyclerView.setLayoutManager(layoutManager);
        activity.recyclerView.setAdapter(messagesAdapter);
        activity.pagerLeft.setVisibility(View.VISIBLE);
        activity.pagerRight.setVisibility(View.VISIBLE);
        activity.recyclerView.scrollToPosition(activity.items.length - 1);
    }
}
