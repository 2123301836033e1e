/*
 * Caches a row's label and image views, kept as its tag.
 */
package cytarex.com.autoclubsmlclub.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageLabelHolder {
    TextView label;
    ImageView image;
}
