/*
 * Holds one drawer row and its title TextView, found once by R.id.item_name when the holder is
 * created so binding needs no lookup.
 */
package cytarex.com.autoclubsmlclub.navigationdrawer;

import cytarex.com.autoclubsmlclub.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class DrawerViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public DrawerViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.item_name);
    }
}
