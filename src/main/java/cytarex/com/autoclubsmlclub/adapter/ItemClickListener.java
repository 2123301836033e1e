/*
 * Callbacks for taps on a message's attachment or author, with its position.
 */
package cytarex.com.autoclubsmlclub.adapter;

import android.view.View;

public interface ItemClickListener {
    void onAttachmentClick(View view, int position);
    void onAuthorClick(View view, int position);
}
