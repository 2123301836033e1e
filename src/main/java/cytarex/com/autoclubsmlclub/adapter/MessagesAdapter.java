/*
 * Renders forum posts, held as PostRecord objects, into messages_row cards in a RecyclerView.
 * onCreateViewHolder and onBindViewHolder delegate to createHolder and bind. bind sets the HTML
 * body, author, quote, formatted date, avatar and first attached image. The click listener is kept
 * in a static field that MessagesViewHolder's tap handlers read, so all holders report to
 * whichever adapter was constructed last. Each position returns its own view type, so a holder is
 * only ever rebound to the position it was created for.
 */
package cytarex.com.autoclubsmlclub.adapter;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.models.PostRecord;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesViewHolder> {
    private Activity activity;
    private static LayoutInflater inflater = null;
    private ArrayList messages;
    /**
     * Public and static so the holder's click handlers can reach it without a reference to the
     * adapter. Each new adapter replaces it for every existing holder too.
     */
    public static ItemClickListener clickListener;

    public MessagesAdapter(Activity activity, ArrayList m, ItemClickListener itemClickListener) {
        this.activity = activity;
        messages = m;
        this.clickListener = itemClickListener;

        inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Takes seconds since the epoch and multiplies by 1000 for milliseconds. For example, 86400
     * becomes 86400000 ms, shown as "2 January 1970 00:00" in a UTC time zone; other zones shift
     * the result.
     */
    public static String formatDate(long epoch) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(epoch * 1000);

        return DateFormat.format("d MMMM yyyy HH:mm", calendar).toString();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever rows move.
        return position;
    }

    public MessagesViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's layout parameters but not attached, because
        // RecyclerView attaches it.
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.messages_row, parent, false);

        return new MessagesViewHolder(v);
    }

    public void bind(final MessagesViewHolder holder, final int position) {
        // The raw list is cast per item, so a non-PostRecord entry throws ClassCastException here.
        final PostRecord item = (PostRecord)messages.get(position);

        // The post body is parsed as HTML, so tags in it become styled text rather than visible
        // markup.
        holder.message.setText(Html.fromHtml(item.getText()));
        holder.nickname.setText(item.getAuthor());
        // An empty quote gets zero padding so the quote view takes no visible space. Otherwise the
        // quote text is shown.
        if(item.getQuote().equals(""))
            holder.quote.setPadding(0,0,0,0);
        else
            holder.quote.setText(item.getQuote());
        // The date is stored as a string of epoch seconds. A non-numeric value throws
        // NumberFormatException, which is outside the try below.
        holder.date.setText(formatDate(Long.parseLong(item.getDate())));

        // An empty avatar URL falls back to the placeholder.
        if(!item.getAvatarUrl().equals(""))
            Picasso.with(activity.getBaseContext()).load(item.getAvatarUrl()).placeholder(R.drawable.placeholder).into(holder.avatar);
        else
            Picasso.with(activity.getBaseContext()).load(R.drawable.placeholder).into(holder.avatar);

        // Any failure here, such as an empty image URL list, is swallowed and the attachment is left
        // unchanged.
        try {
            if(item.getImageUrls() != null) {
                // Only the first URL is shown.
                String imageUrl = ((String) item.getImageUrls().get(0)).toString();
                // The image is fitted inside 600 by 900 keeping its aspect ratio and is never
                // enlarged. For example, 1200 by 900 becomes 600 by 450, and 300 by 200 stays as
                // it is.
                Picasso.with(activity.getBaseContext()).load(imageUrl).resize(600,900).centerInside().onlyScaleDown().into(holder.attachment);
            }
            else
                holder.attachment.setImageBitmap(null);
        } catch (Exception e) {

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(MessagesViewHolder holder, int position) {
        bind(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Making the type unique per position keeps RecyclerView from moving a holder between
        // positions.
        return position;
    }

    @Override
    public MessagesViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }
}
