/*
 * Feeds a RecyclerView a fixed list of three service rows, each a title and an icon. The row count
 * comes from titles, and bindService reads the icon at the same index. Every row uses the
 * services_call_row layout, whatever its view type.
 */
package cytarex.com.autoclubsmlclub.adapter;

import cytarex.com.autoclubsmlclub.R;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ServicesAdapter extends RecyclerView.Adapter{

    private static LayoutInflater inflater=null;
    private Activity activity;
    /**
     * titles and icons are parallel by index and both hold 3 entries. Changing one without the
     * other breaks bindService for the extra index.
     */
    private ArrayList titles;
    int[] icons;

    @Override
    public int getItemCount(){
        return titles.size();
    }


    /**
     * viewType is ignored, so every row gets the same layout and a ServiceViewHolder.
     */
    public ServiceViewHolder inflateRow(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.services_call_row, viewGroup, false);
        return new ServiceViewHolder(v);
    }

    public void bindService(ServiceViewHolder holder, int pos) {
        holder.title.setText((String) titles.get(pos));
        // Picasso loads the drawable resource id into the row's logo, asynchronously; e.g.
        // position 0 shows the first title with carhelp.
        Picasso.with(activity).load(icons[pos]).into(holder.logo);
    }

    public ServicesAdapter(Activity a) {
        activity = a;
        titles = new ArrayList();
        titles.add("Техническая помощь");
        titles.add("Магазин символики");
        titles.add("Организации");

        icons = new int[3];
        icons[0] = R.drawable.carhelp;
        icons[1] = R.drawable.carsymbol;
        icons[2] = R.drawable.carbuild;

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindService((ServiceViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateRow(viewGroup, i);
    }
}
