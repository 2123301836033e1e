/*
 * Receives the latest-topics result from the forum API. On success it puts the topics array into a
 * new TopicsAdapter on the given list.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.adapter.TopicsAdapter;
import cytarex.com.autoclubsmlclub.api.ResultCallback;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * Fills the topics list once topics load, and caches them so LatestTopicClickListener can index
 * them by position.
 */
class LatestTopicsLoadCallback implements ResultCallback {

    final ForumsFragment fragment;
    final RecyclerView topicsList;
    LatestTopicsLoadCallback(ForumsFragment fragment, RecyclerView topicsList)
    {
        this.fragment = fragment;
        this.topicsList = topicsList;
    }
    @Override
    public void onResult(Object object)
    {
        // The bar is filled before the result is checked, so it completes even when loading fails.
        // It is hidden only on success, so a failed load leaves its visibility unchanged.
        fragment.progressBar.setProgressWithAnimation(100);
        final HashMap resultMap = (HashMap)object;
        if ((Boolean)resultMap.get("result")) {
            final Object[] topicsData = (Object[]) resultMap.get("topics");
            // The array is cached before the adapter is built, so every row the adapter shows has
            // a matching entry for click lookups by position.
            fragment.cachedTopics = topicsData;
            TopicsAdapter adapter = new TopicsAdapter(fragment.getActivity(), topicsData, null);
            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity().getBaseContext());
            topicsList.setLayoutManager(layoutManager);
            topicsList.setAdapter(adapter);
            fragment.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
