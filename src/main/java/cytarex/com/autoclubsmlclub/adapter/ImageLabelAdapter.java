/*
 * Fills rows from a list of ImageLabel items, each a label plus a bitmap, using a view holder. The
 * holder is created with the row and stored as its tag, so a recycled row skips the view lookups.
 * The given context must be an Activity, because its inflater is used.
 */
package cytarex.com.autoclubsmlclub.adapter;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.models.ImageLabel;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ImageLabelAdapter extends ArrayAdapter<ImageLabel> {

    private Context context;
    private int layoutResourceId;
    /**
     * Replaced by the constructor argument. The same list is also given to ArrayAdapter, so the
     * adapter's count and the rows built here read the same entries.
     */
    private ArrayList<ImageLabel> items=new ArrayList<>();

    public ImageLabelAdapter(Context context, int layoutResourceId, ArrayList<ImageLabel> items) {
        super(context, layoutResourceId, items);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.items=items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageLabelHolder holder;

        if(convertView == null) {
            // This cast throws ClassCastException if the context passed to the constructor is not
            // an Activity.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            // Passing the parent with false gives the row the parent's layout parameters without
            // attaching it, which the list does itself.
            convertView = inflater.inflate(layoutResourceId, parent, false);

            holder = new ImageLabelHolder();
            holder.label = convertView.findViewById(R.id.text);
            holder.image = convertView.findViewById(R.id.image);

            // Storing the holder as the tag lets the else branch reuse the found views instead of
            // calling findViewById again.
            convertView.setTag(holder);
        } else {
            holder = (ImageLabelHolder)convertView.getTag();
        }

        ImageLabel item = items.get(position);
        holder.label.setText(item.getLabel());
        holder.image.setImageBitmap(item.getBitmap());

        return convertView;
    }

}
