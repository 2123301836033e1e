/*
 * Any service row click in CallFragment, whatever its position, fills the catalog list with a new
 * ServiceAdapter, switches the animator to page 1 and shows the drawer's back button.
 * resetDisplay, reached by the back key or the toolbar button, undoes the last two steps.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.adapter.ServiceAdapter;
import cytarex.com.autoclubsmlclub.adapter.RecyclerItemClickListener;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

class ServiceClickListener implements RecyclerItemClickListener {
    final CallFragment fragment;
    ServiceClickListener(final CallFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(View view, int position) {
        ServiceAdapter mAdapter = new ServiceAdapter(fragment.getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity().getBaseContext());
        fragment.catalogList.setLayoutManager(layoutManager);
        fragment.catalogList.setAdapter(mAdapter);
        fragment.viewAnimator.setDisplayedChild(1);
        fragment.mainActivity.drawerFragment.showBackButton();
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
