/*
 * Shows the private message list from a map reply, with the progress bar first set to full.
 * onResult stores the map as fragment.cache and takes its "list" array as
 * fragment.privateMessageItems. When the array is not empty, it clears the list background and
 * attaches a PrivateMessagesAdapter with a vertical LinearLayoutManager; the bar is hidden
 * afterwards in every case.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.adapter.PrivateMessagesAdapter;
import cytarex.com.autoclubsmlclub.api.ResultCallback;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

class ProgressListHandler implements ResultCallback {
    final RecyclerView recyclerView;
    final ForumsFragment fragment;

    ProgressListHandler(ForumsFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onResult(Object result) {
        // The bar is animated to 100 before parsing, so it reads as complete until it is hidden at
        // the end.
        fragment.progressBar.setProgressWithAnimation(100);
        try {
            fragment.cache = (HashMap<String, Object[]>) result;
            fragment.privateMessageItems = fragment.cache.get("list");
            if (fragment.privateMessageItems.length != 0) {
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
        // Placed after the try so the bar is hidden even when the cast, the lookup or an
        // empty-check on null throws.
        fragment.progressBar.setVisibility(View.INVISIBLE);
    }
}
