/*
 * Appends a further page of topics for endless scrolling. A refused reply is shown as a toast and
 * unblocks loading. Otherwise the reply's "topics" array is concatenated after fragment.topicItems
 * and the adapter receives the new items. isLoading is then cleared, so EndlessScrollListener may
 * request the next page.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.adapter.TopicsAdapter;
import cytarex.com.autoclubsmlclub.api.ForumApi;
import cytarex.com.autoclubsmlclub.api.TopicCallback;

import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import java.util.HashMap;

class TopicsAppendHandler implements TopicCallback {
    final ForumsFragment fragment;
    final RecyclerView recyclerView;

    TopicsAppendHandler(ForumsFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onResult(Object result) {
        // A failed call shows the server's text and clears isLoading, so a later scroll asks again.
        if (ForumApi.refused(result)) {
            Toast.makeText(fragment.getActivity(), ForumApi.refusalText(result), Toast.LENGTH_LONG).show();
            fragment.isLoading = false;
            return;
        }
        // With no earlier topics nothing is merged and isLoading is left unchanged; while it is
        // true, EndlessScrollListener requests no further page.
        if (fragment.topicItems != null) {
            Object[] newTopics = ((HashMap<String, Object[]>) result).get("topics");
            // For 30 existing and 30 new topics this builds a 60-element array, with old items at
            // 0 to 29 and new ones at 30 to 59.
            Object[] mergedTopics = new Object[fragment.topicItems.length + newTopics.length];
            System.arraycopy(fragment.topicItems, 0, mergedTopics, 0, fragment.topicItems.length);
            System.arraycopy(newTopics, 0, mergedTopics, fragment.topicItems.length, newTopics.length);
            fragment.topicItems = mergedTopics;
            ((TopicsAdapter) recyclerView.getAdapter()).appendTopics(fragment.topicItems.length + 1, newTopics);
            fragment.isLoading = false;
        }
    }
}
