/*
 * Shows a list of conversations or private messages in a RecyclerView. Each item is a HashMap
 * whose text fields are byte arrays passed through ForumApi.decodeText. bind picks the title from
 * conv_title, or short_content when it is absent, and formats the timestamp. It resolves the
 * author and avatar from participants, msg_from and icon_url in turn, so later sources override
 * earlier ones. Avatars load asynchronously with Picasso into the holder's circular image.
 */
package cytarex.com.autoclubsmlclub.adapter;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.api.ForumApi;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.HashMap;

public class PrivateMessagesAdapter extends RecyclerView.Adapter<PrivateMessageViewHolder> {
    private Activity activity;
    private static LayoutInflater inflater = null;
    /**
     * Each entry must be a HashMap holding one conversation or message.
     */
    Object[] items;

    public PrivateMessagesAdapter(Activity activity, Object[] items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Same conversion as MessagesAdapter.formatDate: epoch seconds times 1000, formatted in the
     * device's time zone.
     */
    public static String formatDate(long epoch) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(epoch * 1000);

        return DateFormat.format("d MMMM yyyy HH:mm", calendar).toString();
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public PrivateMessageViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.private_message_row, parent, false);

        return new PrivateMessageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PrivateMessageViewHolder holder, int position) {
        bind(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public PrivateMessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    public void bind(final PrivateMessageViewHolder holder, final int position) {
        // A null array leaves the holder untouched.
        if(items != null) {
            HashMap parent = (HashMap) items[position];

            // conv_title is preferred, and short_content is used when it is missing. A missing
            // short_content passes null to decodeText.
            if (parent.containsKey("conv_title"))
                holder.title.setText(ForumApi.decodeText((byte[]) parent.get("conv_title")));
            else holder.title.setText(ForumApi.decodeText((byte[])parent.get("short_content")));
            holder.title.setTextSize(14);
            // timestamp is a string of epoch seconds. A non-numeric value throws
            // NumberFormatException.
            holder.dateTime.setText(formatDate(Long.parseLong((String) parent.get("timestamp"))));

            byte[] author = null;

            // A reused holder first gets the placeholder back; an icon loaded below replaces it.
            Picasso.with(activity.getBaseContext()).load(R.drawable.placeholder).into(holder.avatar);
            if (parent.containsKey("participants")) {
                HashMap participants = (HashMap) parent.get("participants");
                HashMap temp = new HashMap();
                // Only the last entry survives the loop, in the map's iteration order, which a
                // HashMap does not define. With no participants, temp stays an empty map, so
                // author stays null and no icon loads.
                for (Object key : participants.keySet()) {
                    temp = (HashMap) participants.get(key);
                }
                author = (byte[]) temp.get("username");
                if(temp.containsKey("icon_url") && !((String) temp.get("icon_url")).equals(""))
                    Picasso.with(activity.getBaseContext()).load((String)temp.get("icon_url")).placeholder(R.drawable.placeholder).into(holder.avatar);
            }

            // msg_from, when present, overrides the participant's username.
            if(parent.containsKey("msg_from"))
                author = (byte[]) parent.get("msg_from");
            // A top-level icon_url loads after the participant icon, so Picasso's newer request
            // for the same view takes the place of the earlier one.
            if(parent.containsKey("icon_url") && !((String)parent.get("icon_url")).equals(""))
                Picasso.with(activity.getBaseContext()).load((String)parent.get("icon_url")).placeholder(R.drawable.placeholder).into(holder.avatar);

            // With no author, the author text is cleared, so a reused holder shows none.
            if (author != null)
                holder.author.setText("Автор: " + ForumApi.decodeText(author));
            else
                holder.author.setText("");

            // Sizes are in scaled pixels and are set on every bind, so they hold for reused
            // holders too.
            holder.author.setTextSize(10);
            holder.dateTime.setTextSize(10);
        }
    }
}
