/*
 * Topic row clicks in ForumsFragment's latest-topics list open the messages activity for that
 * topic and pass along the site URL and forum id that the fragment holds.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.activities.messages;
import cytarex.com.autoclubsmlclub.adapter.RecyclerItemClickListener;
import cytarex.com.autoclubsmlclub.api.ForumApi;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

/**
 * Opens a topic from the cached list. The position must be within cachedTopics, which
 * LatestTopicsLoadCallback fills.
 */
class LatestTopicClickListener implements RecyclerItemClickListener {

    final ForumsFragment fragment;
    LatestTopicClickListener(ForumsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent messagesActivity = new Intent(fragment.getActivity(), messages.class);
        // Each cached topic is a HashMap: topic_id is a String, topic_title is raw bytes decoded
        // by ForumApi.decodeText, and total_post_num is an Integer. A value of any other type
        // makes its cast throw ClassCastException.
        messagesActivity.putExtra("topic_id", (String)(((HashMap) fragment.cachedTopics[position]).get("topic_id")));
        messagesActivity.putExtra("url", fragment.xmlSiteUrl);
        messagesActivity.putExtra("forumid", fragment.forumId);
        messagesActivity.putExtra("topic_title", ForumApi.decodeText((byte[]) (((HashMap)fragment.cachedTopics[position]).get("topic_title"))));
        messagesActivity.putExtra("total_post_num", (Integer) (((HashMap)fragment.cachedTopics[position]).get("total_post_num")));
        fragment.startActivity(messagesActivity);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
