/*
 * Forwards a click on a drawer row to the adapter's listener, passing the row's adapter position
 * read at click time; without a listener the click does nothing.
 */
package cytarex.com.autoclubsmlclub.navigationdrawer;

import android.view.View;

class DrawerClickListener implements View.OnClickListener {
    final DrawerViewHolder holder;
    final DrawerAdapter adapter;

    DrawerClickListener(DrawerAdapter _adapter, DrawerViewHolder _holder) {
        this.adapter = _adapter;
        this.holder = _holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onItemSelected(holder.getAdapterPosition());
    }
}
