/*
 * Adapter for the navigation drawer rows. Each row shows a NavigationItem's title and icon, with a
 * gray background when it is the selected row or the row being pressed. setTouchedPosition and
 * selectPosition change these two indexes and redraw only the rows involved. Each created holder
 * gets a DrawerTouchListener for the pressed highlight and a DrawerClickListener that reports the
 * row to listener.
 */
package cytarex.com.autoclubsmlclub.navigationdrawer;

import cytarex.com.autoclubsmlclub.R;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class DrawerAdapter extends RecyclerView.Adapter {
    /**
     * -1 means no row is pressed; DrawerTouchListener sets a position on touch down and -1 on up
     * or cancel.
     */
    private int touchedPosition = -1;
    /**
     * Starts at 0, so the first row is highlighted until selectPosition is called.
     */
    private int selectedPosition;
    /**
     * Elements must be NavigationItem objects, since bindHolder casts each one; a null list gives
     * zero rows.
     */
    private List items;
    DrawerItemListener listener;

    public DrawerAdapter(List items) {
        this.items = items;
    }

    final void setTouchedPosition(int position) {
        int lastPosition = touchedPosition;
        touchedPosition = position;
        // The old row is redrawn so it loses its highlight, and negative values are skipped
        // because -1 is no row. Pressing row 2 from -1 notifies row 2; releasing notifies row 2
        // again and skips -1.
        if (lastPosition >= 0)
            notifyItemChanged(lastPosition);
        if (position >= 0)
            notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public DrawerViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drawer_row, viewGroup, false);
        final DrawerViewHolder vh = new DrawerViewHolder(v);
        // The listeners keep the holder rather than a fixed position, so they read the holder's
        // current adapter position when each event arrives.
        vh.itemView.setOnTouchListener(new DrawerTouchListener(this, vh));
        vh.itemView.setOnClickListener(new DrawerClickListener(this, vh));
        return vh;
    }

    public void bindHolder(DrawerViewHolder holder, int index) {
        holder.titleView.setText(((NavigationItem) items.get(index)).getTitle());
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(((NavigationItem) items.get(index)).getIcon(), null, null, null);
        // A row stays gray while either index points at it, so releasing a touch on the selected
        // row keeps it highlighted.
        if (selectedPosition == index || touchedPosition == index)
            holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.selected_gray));
        else
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    public void setListener(DrawerItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((DrawerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public void selectPosition(int index) {
        int lastSelected = selectedPosition;
        selectedPosition = index;
        // Both rows are refreshed; when index equals the old selection, the same row is simply
        // notified twice.
        notifyItemChanged(lastSelected);
        notifyItemChanged(index);
    }
}
