/*
 * Binds rows of a forum list from three parallel lists: a title, an optional icon URL and a locked
 * or unlocked flag per position. Every position is its own view type, so a row view handed back to
 * getView always belongs to the same position. The row's icon is loaded asynchronously with
 * Picasso, and the lock image is chosen from the flag.
 */
package cytarex.com.autoclubsmlclub.adapter;

import cytarex.com.autoclubsmlclub.R;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ForumsAdapter extends BaseAdapter{
    private Activity activity;
    private LayoutInflater inflater = null;

    /**
     * Parallel lists indexed by row. icons and unlocked must hold at least as many entries as
     * titles, since getCount uses titles alone.
     */
    private List titles;
    private List icons;
    private List unlocked;

    public ForumsAdapter(Activity activity, List titles, List icons, List unlocked) {
        this.activity = activity;
        this.titles = titles;
        this.icons = icons;
        this.unlocked = unlocked;

        // The inflater is looked up once from the activity and reused for every row inflated in
        // getView.
        inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the title at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so rows are never recycled across positions;
     * getViewTypeCount must therefore equal the row count, and be at least 1 as a list view
     * requires, also with no rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, titles.size());
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View root = view;

        // Inflating with a null parent means the layout parameters declared on forums_row's root
        // are not applied.
        if(view == null)
            root = inflater.inflate(R.layout.forums_row, null);

        TextView text = root.findViewById(R.id.list_text);
        ImageView image = root.findViewById(R.id.list_image);
        ImageView lock = root.findViewById(R.id.lock);

        text.setText((CharSequence) titles.get(i));
        // An empty URL skips loading and leaves the image already in the view. A null entry throws
        // a NullPointerException on equals.
        if(!((String) icons.get(i)).equals(""))
            Picasso.with(activity.getBaseContext()).load((String) icons.get(i)).into(image);

        // Unboxing throws a NullPointerException if the entry is null.
        if((Boolean)unlocked.get(i))
            lock.setImageResource(R.drawable.unlock);
        else
            lock.setImageResource(R.drawable.lock);

        return root;
    }

}
