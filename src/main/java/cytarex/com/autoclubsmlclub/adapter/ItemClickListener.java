package cytarex.com.autoclubsmlclub.adapter;

import android.view.View;

/**
 * Callbacks for taps on a message's attachment or author.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}
