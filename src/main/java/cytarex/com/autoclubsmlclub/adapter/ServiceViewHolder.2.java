package cytarex.com.autoclubsmlclub.adapter;

import cytarex.com.autoclubsmlclub.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the title and logo views of one services row. Both ids must exist in services_call_row or
 * the fields stay null.
 */
public class ServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView title;
    ImageView logo;

    public ServiceViewHolder(View itemView) {
        super(itemView);
        title=(TextView)itemView.findViewById(R.id.title_service);
        logo=(ImageView)itemView.findViewById(R.id.logo_service);
    }

    @Override
    public void onClick(View v) {
        e();
    }
}
