/*
 * Callbacks for a tap or long press on a row, with its position.
 */
package cytarex.com.autoclubsmlclub.adapter;

import android.view.View;

public interface RecyclerItemClickListener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}
