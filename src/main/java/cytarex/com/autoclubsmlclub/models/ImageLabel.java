/*
 * Pairs a bitmap with a text label, fixed at construction: there are no setters, only the two
 * getters.
 */
package cytarex.com.autoclubsmlclub.models;

import android.graphics.Bitmap;

public class ImageLabel {
    private Bitmap bitmap;
    private String label;

    public ImageLabel(Bitmap bitmap, String label){
        this.bitmap = bitmap;
        this.label = label;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getLabel() {
        return label;
    }
}
