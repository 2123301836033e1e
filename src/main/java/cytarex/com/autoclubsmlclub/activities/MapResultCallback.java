package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.adapter.MessagesAdapter;
import cytarex.com.autoclubsmlclub.api.ResultCallback;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.HashMap;

/**
 * Shows a single message map as the only content of the list.
 */
class MapResultCallback implements ResultCallback {
    final messages activity;

    MapResultCallback(messages messagesActivity) {
        activity = messagesActivity;
    }

    @Override
    public void onResult(Object result) {
        // Kept so a later send with attachments can read "msg_subject" and "msg_from" from it.
        activity.messageData = (HashMap) result;
        activity.swipeRefresh.setRefreshing(false);
        activity.progressView.setVisibility(View.INVISIBLE);
        MessagesAdapter messagesAdapter = new MessagesAdapter(activity.context, activity.buildMapRow((HashMap) result), new MapItemListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getBaseContext());
        activity.recyclerView.setLayoutManager(layoutManager);
        activity.recyclerView.setAdapter(messagesAdapter);


        activity.pagerLeft.setVisibility(View.VISIBLE);
        activity.pagerRight.setVisibility(View.VISIBLE);
    }
}
