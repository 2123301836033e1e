/*
 * Holds the views of one messages_row card and sends taps from it to the static listener in
 * MessagesAdapter. Tapping the attachment calls onAttachmentClick. Tapping the nickname or the
 * avatar calls onAuthorClick. The views are found once at construction, and MessagesAdapter.bind
 * fills them directly through package-private fields.
 */
package cytarex.com.autoclubsmlclub.adapter;

import cytarex.com.autoclubsmlclub.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.CircularImageView;

public class MessagesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Package-private so MessagesAdapter.bind can set them without accessors.
     */
    TextView message;
    TextView nickname;
    TextView date;
    TextView quote;
    CircularImageView avatar;
    ImageView attachment;
    RelativeLayout authorLayout;

    public MessagesViewHolder(View view) {
        super(view);

        message = view.findViewById(R.id.textmessage);
        nickname = view.findViewById(R.id.nickname);
        date = view.findViewById(R.id.data);
        quote = view.findViewById(R.id.textquote);
        avatar = view.findViewById(R.id.ava);
        attachment = view.findViewById(R.id.imageattachment);
        authorLayout = view.findViewById(R.id.lay_author);

        // Taps report the holder's position from getAdapterPosition(); the listener must be set first, or a null
        // pointer follows.
        attachment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item was removed
                // or the layout is pending, and the listener receives that value as it is.
                MessagesAdapter.clickListener.onAttachmentClick(view, getAdapterPosition());
            }
        });

        nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nickname and avatar taps both report onAuthorClick, so the listener cannot tell
                // them apart except by the view passed.
                MessagesAdapter.clickListener.onAuthorClick(view, getAdapterPosition());
            }
        });

        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessagesAdapter.clickListener.onAuthorClick(view, getAdapterPosition());
            }
        });
    }

    @Override
    public void onClick(View v) {
        getAdapterPosition();
    }
}
