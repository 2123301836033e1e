/*
 * Handles a pull on the topic list. It asks loadForumTopics for the first page of the fragment's
 * current section again and turns the topic refresh spinner on; showTopicList or the refusal
 * branch turns it off.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.R;

import android.support.v4.widget.SwipeRefreshLayout;

class TopicsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ForumsFragment fragment;

    final Object[] childSections;

    TopicsRefreshListener(ForumsFragment fragment, Object[] childSections) {
        this.fragment = fragment;
        // The child sections of the page this listener was made for, reused for the reloaded page.
        this.childSections = childSections;

    }

    @Override
    public void onRefresh() {
        // The reloaded page takes the place of the current one in forumModel.
        fragment.loadForumTopics(fragment.sectionId, childSections);
        SwipeRefreshLayout topicsRefresh = fragment.mainActivity.findViewById(R.id.swipe_refresh_topics);
        topicsRefresh.setRefreshing(true);
    }
}
