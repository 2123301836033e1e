/*
 * Handles the reply for a section's topic list. The swipe refresh indicator is stopped first,
 * whatever the reply holds. For a successful reply, the page count is derived from
 * "total_topic_num" and passed to fragment.showTopicList with the topics, the section's child
 * sections and its id.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.api.TopicCallback;

import android.support.v4.widget.SwipeRefreshLayout;

import java.util.HashMap;

class TopicsPageHandler implements TopicCallback {
    final Object[] childSections;
    final ForumsFragment fragment;
    final String sectionId;

    TopicsPageHandler(ForumsFragment fragment, Object[] childSections, String sectionId) {
        this.fragment = fragment;
        this.childSections = childSections;
        this.sectionId = sectionId;
    }

    @Override
    public void onResult(Object reply) {
        ((SwipeRefreshLayout)fragment.mainActivity.findViewById(R.id.swipe_refresh_topics)).setRefreshing(false);
        HashMap<String, Object> result = (HashMap<String, Object>) reply;
        // Topics are shown only when the reply has a "result" entry equal to true; without that
        // key nothing happens.
        if (result.containsKey("result") && (Boolean) result.get("result")) {
            // Integer division rounds down: 95 topics give 3, and any total below 30 gives 0.
            int pages = (Integer) result.get("total_topic_num") / 30;
            Object[] topics = (Object[]) result.get("topics");
            fragment.showTopicList(topics, childSections, 0, pages, sectionId);
        }
    }
}
