/*
 * Shows the private message list from a map reply. onResult stores the map as fragment.cache and
 * takes its "list" array as fragment.privateMessageItems. When that array is not empty, it clears
 * the list background and attaches a PrivateMessagesAdapter with a vertical LinearLayoutManager.
 * The progress bar is hidden afterwards in every case.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.adapter.PrivateMessagesAdapter;
import cytarex.com.autoclubsmlclub.api.ResultCallback;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

class ListResultHandler implements ResultCallback {
    final RecyclerView recyclerView;
    final ForumsFragment fragment;

    ListResultHandler(ForumsFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onResult(Object result) {
        try {
            fragment.cache = (HashMap<String, Object[]>) result;
            fragment.privateMessageItems = fragment.cache.get("list");
            // An empty array leaves the current adapter and background as they were; a null one
            // throws and ends in the catch below.
            if (fragment.privateMessageItems.length != 0) {
                // Color.alpha(0) is 0, which as a color is fully transparent.
                recyclerView.setBackgroundColor(Color.alpha(0));
                PrivateMessagesAdapter mAdapter = new PrivateMessagesAdapter(fragment.getActivity(), fragment.privateMessageItems);

                LinearLayoutManager mLayoutManager;
                mLayoutManager = new LinearLayoutManager(fragment.getActivity().getBaseContext());
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setAdapter(mAdapter);
            }
        } catch (Exception e)
        {

        }
        // Placed after the try so the bar is hidden even when the cast or the lookup throws.
        fragment.progressBar.setVisibility(View.INVISIBLE);
    }
}
