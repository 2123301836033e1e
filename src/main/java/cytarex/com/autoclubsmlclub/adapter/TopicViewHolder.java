/*
 * Holds a topic row's title, author and date text views, looked up once by id when the row is
 * built, so TopicsAdapter can fill them on every bind without searching the view again.
 */
package cytarex.com.autoclubsmlclub.adapter;

import cytarex.com.autoclubsmlclub.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class TopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView title;
    TextView author;
    TextView datatime;

    public TopicViewHolder(View itemView) {
        super(itemView);
        title=itemView.findViewById(R.id.title);
        author=itemView.findViewById(R.id.author);
        datatime=itemView.findViewById(R.id.datatime);
    }

    @Override
    public void onClick(View v) {
        getAdapterPosition();
    }
}
