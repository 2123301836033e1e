package cytarex.com.autoclubsmlclub.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.ServerTest;

/** TopicsAdapter's rows: a section's sub-forums first, then its topics, as the server sends them. */
public class TopicsAdapterTest extends ServerTest {

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private Object[] topics(String forumId) {
        return (Object[]) ((HashMap) server.call(null, "get_topic", forumId, 0, 19)).get("topics");
    }

    /** Section 21 "Ремонт и обслуживание": sub-forums 211, 212; topics 2101 (65 posts), 2102. */
    private Object[] subForums() {
        HashMap category = (HashMap) ((Object[]) server.call(null, "get_forum"))[1];
        return (Object[]) ((HashMap) ((Object[]) category.get("child"))[0]).get("child");
    }

    @Test
    public void subForumsFirstThenTopicsAndAppendedTopicsAfterThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        TopicsAdapter adapter = new TopicsAdapter(activity, topics("21"), subForums());
        list.setAdapter(adapter);

        assertEquals(4, list.getChildCount());
        assertEquals("Двигатель", text(list, 0, R.id.title));
        assertEquals("", text(list, 0, R.id.author));
        assertEquals("Подвеска и тормоза", text(list, 1, R.id.title));
        assertEquals("Замена ремня ГРМ: отчёт", text(list, 2, R.id.title));
        assertEquals("Автор: sergey", text(list, 2, R.id.author));
        assertEquals("Ответов: 64 / Последний: 9 June 2024", text(list, 2, R.id.datatime));
        assertEquals("Какое масло лить зимой?", text(list, 3, R.id.title));

        adapter.appendTopics(4, topics("211"));
        assertEquals(5, list.getChildCount());
        assertEquals("Плавают обороты на холостых", text(list, 4, R.id.title));
        assertEquals("Замена ремня ГРМ: отчёт", text(list, 2, R.id.title));
    }

    @Test
    public void latestTopicsWithoutSubForumsCountTheTopicsAlone() {
        // TopicsLoadCallback lists the latest topics with no sub-forum array
        assertEquals(2, new TopicsAdapter(null, topics("21"), null).getItemCount());
    }
}
