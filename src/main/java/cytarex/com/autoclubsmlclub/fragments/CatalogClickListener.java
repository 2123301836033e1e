/*
 * Handles catalog row clicks on CallFragment's second page. Any tapped row, whatever its position,
 * opens CatalogActivity with an intent that carries no extras, and long clicks do nothing.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.activities.CatalogActivity;
import cytarex.com.autoclubsmlclub.adapter.RecyclerItemClickListener;

import android.content.Intent;
import android.view.View;

class CatalogClickListener implements RecyclerItemClickListener {
    final CallFragment fragment;
    CatalogClickListener(final CallFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
                Intent catalogItemIntent = new Intent(fragment.getActivity(), CatalogActivity.class);
                fragment.startActivity(catalogItemIntent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
