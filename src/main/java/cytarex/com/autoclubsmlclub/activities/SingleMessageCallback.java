/*
 * Shows one private message on the messages screen. The result is stored before the refusal check,
 * and loading stops in both cases. A refused result only shows a toast; otherwise an adapter built
 * by buildMessageRow with a SingleMessageItemListener replaces the RecyclerView contents and the
 * pager arrows appear.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.adapter.MessagesAdapter;
import cytarex.com.autoclubsmlclub.api.ForumApi;
import cytarex.com.autoclubsmlclub.api.ResultCallback;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

class SingleMessageCallback implements ResultCallback {
    final messages activity;

    SingleMessageCallback(messages messagesActivity) {
        activity = messagesActivity;
    }

    @Override
    public void onResult(Object result) {
        // messageData is what image sends read for the subject and sender, and what the author
        // action makes the selected post, so it is set even before the result is checked.
        activity.messageData = (HashMap) result;
        activity.swipeRefresh.setRefreshing(false);
        activity.progressView.setVisibility(View.INVISIBLE);
        // A failed call shows the server's text instead of the message.
        if (ForumApi.refused(result)) {
            Toast.makeText(activity, ForumApi.refusalText(result), Toast.LENGTH_LONG).show();
            return;
        }
        MessagesAdapter messagesAdapter = new MessagesAdapter(activity.context, activity.buildMessageRow((HashMap) result), new SingleMessageItemListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getBaseContext());
        activity.recyclerView.setLayoutManager(layoutManager);
        activity.recyclerView.setAdapter(messagesAdapter);


        activity.pagerLeft.setVisibility(View.VISIBLE);
        activity.pagerRight.setVisibility(View.VISIBLE);
    }
}
