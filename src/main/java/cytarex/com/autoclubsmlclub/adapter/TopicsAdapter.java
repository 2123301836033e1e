/*
 * Shows one RecyclerView list made of forum rows followed by topic rows. Each entry in forums and
 * topics is a HashMap whose text fields are byte arrays decoded with ForumApi.decodeText.
 * Positions below forums.length are forums and the rest index into topics. appendTopics grows only
 * the topics part.
 */
package cytarex.com.autoclubsmlclub.adapter;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.api.ForumApi;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.HashMap;

public class TopicsAdapter extends RecyclerView.Adapter{

    private static LayoutInflater inflater=null;
    private Activity activity;
    Object[] topics;
    Object[] forums;

    /**
     * Takes seconds, multiplies by 1000 for milliseconds, and formats in the default time zone and
     * locale; e.g. 86400 becomes 86400000 ms, 2 January 1970 in a UTC zone.
     */
    public static String formatDate(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp * 1000);
        return DateFormat.format("d MMMM yyyy", cal).toString();
    }

    /**
     * A null array counts as zero; e.g. 2 forums and 5 topics give 7 rows, and both null gives 0.
     */
    @Override
    public int getItemCount(){
        int i = 0;
        if (forums != null) {
            i = forums.length;
        }

        if (topics != null) {
            return i+topics.length;
        } else return i;

    }


    public TopicViewHolder inflateRow(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.topis_row, viewGroup, false);
        return new TopicViewHolder(v);
    }

    /**
     * New topics go after the existing ones; a null topics array counts as empty. Any exception
     * leaves the list as it was with no notice.
     */
    public void appendTopics(int startPoint,Object[] appendTopics) {
        try {
            if (topics == null)
                topics = new Object[0];
            // Example: 10 existing topics and 5 new ones give an array of 15, with the new ones at
            // indices 10 to 14.
            Object[] newArray = new Object[topics.length + appendTopics.length];
            System.arraycopy(topics, 0, newArray, 0, topics.length);
            System.arraycopy(appendTopics, 0, newArray, topics.length, appendTopics.length);
            topics = newArray;
            // Reports one inserted item at startPoint to the RecyclerView.
            notifyItemInserted(startPoint);
        } catch (Exception e) {

        }
    }

    /**
     * With forums present, forum rows come first, in bold 14 with empty author and date; topic
     * rows follow at 12, offset by forums.length. With forums null, each position is a topic
     * index.
     */
    public void bindTopic(TopicViewHolder holder, int pos) {

        if (forums != null) {
            if (forums.length>pos) {
                String name = ForumApi.decodeText((byte[]) ((HashMap) forums[pos]).get("forum_name"));
                holder.title.setText(name);
                holder.title.setTypeface(null, Typeface.BOLD);
                holder.title.setTextSize(14);
                holder.author.setText("");
                holder.datatime.setText("");
            } else {
                // Example: with 2 forums, position 3 reads topics[1].
                String name = ForumApi.decodeText((byte[]) ((HashMap) topics[pos - forums.length]).get("topic_title"));
                holder.title.setText(name);
                holder.title.setTypeface(null, Typeface.NORMAL);
                holder.title.setTextSize(12);
                String authorname = ForumApi.decodeText((byte[]) ((HashMap) topics[pos - forums.length]).get("topic_author_name"));
                holder.author.setText("Автор: " + authorname);
                holder.author.setTextSize(10);
                // reply_number must be an Integer and timestamp a String of seconds. The date line
                // shows the reply count and the formatted date of the last post.
                String count = String.valueOf((Integer) ((HashMap) topics[pos - forums.length]).get("reply_number"));
                holder.datatime.setText("Ответов: " + count + " / Последний: " + formatDate(Long.parseLong((String) ((HashMap) topics[pos - forums.length]).get("timestamp"))));
                holder.datatime.setTextSize(10);
            }
        }else{
            String name = ForumApi.decodeText((byte[]) ((HashMap) topics[pos]).get("topic_title"));
            holder.title.setText(name);
            holder.title.setTextSize(12);
            // A topic without an author name shows its forum name in the author line instead.
            if (((HashMap) topics[pos]).containsKey("topic_author_name")) {
                String authorname = ForumApi.decodeText((byte[]) ((HashMap) topics[pos]).get("topic_author_name"));
                holder.author.setText("Автор: " + authorname);
            } else {
                String forumname = ForumApi.decodeText((byte[]) ((HashMap) topics[pos]).get("forum_name"));
                holder.author.setText("Тема: " + forumname);
                // Names longer than 15 characters are cut to their first 14; a name of exactly 15
                // stays whole.
                if (forumname.length()>15){
                    holder.author.setText("Тема: " +forumname.substring(0,14));
                }
            }
            holder.author.setTextSize(10);
            String count = String.valueOf((Integer) ((HashMap) topics[pos]).get("reply_number"));
            holder.datatime.setText("Ответов: " + count + " / Последний: " + formatDate(Long.parseLong((String) ((HashMap) topics[pos]).get("timestamp"))));
            holder.datatime.setTextSize(10);
        }
    }

    public TopicsAdapter(Activity a,Object[] topics, Object[] forums) {
        activity = a;
        this.topics = topics;
        this.forums = forums;

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindTopic((TopicViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateRow(viewGroup, i);
    }
}
