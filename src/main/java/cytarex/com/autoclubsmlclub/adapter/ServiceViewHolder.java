/*
 * Finds the title, content and logo views of a service or catalog row once. It looks up the logo
 * under logo_catalog first and falls back to logo_service, so one holder fits layouts using either
 * id.
 */
package cytarex.com.autoclubsmlclub.adapter;

import cytarex.com.autoclubsmlclub.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView title;
    private TextView content;
    ImageView logo;

    public ServiceViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.title_service);
        content = view.findViewById(R.id.content_catalog);
        logo = view.findViewById(R.id.logo_catalog);
        // A layout without logo_catalog yields null here. The second lookup covers layouts that
        // name the logo logo_service.
        if (logo == null) logo = view.findViewById(R.id.logo_service);
    }

    @Override
    public void onClick(View v) {
        getAdapterPosition();
    }
}
