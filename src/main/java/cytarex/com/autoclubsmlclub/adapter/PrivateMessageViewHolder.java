/*
 * Holds the title, author, date and avatar views of one private_message_row, found once by id.
 * PrivateMessagesAdapter.bind writes them through package-private fields.
 */
package cytarex.com.autoclubsmlclub.adapter;

import cytarex.com.autoclubsmlclub.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.CircularImageView;

public class PrivateMessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView title;
    TextView author;
    TextView dateTime;
    CircularImageView avatar;

    public PrivateMessageViewHolder(View view) {
        super(view);

        title = view.findViewById(R.id.title);
        author = view.findViewById(R.id.author);
        dateTime = view.findViewById(R.id.datatime);

        avatar = view.findViewById(R.id.imageavatar);
    }

    @Override
    public void onClick(View v) {
        getAdapterPosition();
    }
}
