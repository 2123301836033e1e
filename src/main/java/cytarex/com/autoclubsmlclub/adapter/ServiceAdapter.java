/*
 * Shows three catalog_row rows in a RecyclerView. createHolder inflates the layout, and bind
 * leaves every view as the layout defines it, so all three rows look the same.
 */
package cytarex.com.autoclubsmlclub.adapter;

import cytarex.com.autoclubsmlclub.R;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceViewHolder>{
    private Activity activity;
    private static LayoutInflater inflater = null;

    public ServiceAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A fixed count that does not depend on any data.
        return 3;
    }

    public ServiceViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.catalog_row, parent, false);
        return new ServiceViewHolder(v);
    }

    /**
     * Binds nothing, so a row keeps the content inflated from catalog_row.
     */
    public void bind(final ServiceViewHolder holder, final int position) {

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder viewHolder, int i) {
        bind(viewHolder, i);
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }
}
