/*
 * Checks the row text PrivateMessagesAdapter builds from server-style maps: the title comes from
 * conv_title or else short_content, the author line from msg_from or else the participants map,
 * and the date from formatDate. Each map is built by item() so that values arrive in the form the
 * adapter decodes, and the rows are read back through text().
 */
package cytarex.com.autoclubsmlclub.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cytarex.com.autoclubsmlclub.R;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivateMessagesAdapterTest {

    /** A map as the server sends it: text values as bytes, timestamp and icon_url as strings. */
    private static HashMap item(Object... pairs) {
        HashMap map = new HashMap();
        for (int i = 0; i < pairs.length; i += 2) {
            // Only string values of other keys become bytes: item("username", "olga", "icon_url",
            // "") stores the username as a byte array and the empty icon_url as a String, and a
            // nested participants map is stored unchanged.
            boolean plain = pairs[i].equals("timestamp") || pairs[i].equals("icon_url") || !(pairs[i + 1] instanceof String);
            map.put(pairs[i], plain ? pairs[i + 1] : ((String) pairs[i + 1]).getBytes());
        }
        return map;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowTitleOrShortContentAndTheAuthorFromParticipantsOrMsgFrom() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap olga = item("username", "olga", "icon_url", "");
        HashMap participants = new HashMap();
        participants.put("2", olga);
        HashMap noIcon = new HashMap();
        noIcon.put("4", item("username", "dima"));
        // Row 0 has both conv_title and short_content, row 2 both participants and msg_from, row 3
        // an empty participants map and row 4 a participant without icon_url, so each way of
        // filling a row is hit.
        Object[] items = {
            item("conv_title", "Встреча", "short_content", "не видно", "timestamp", "1717950000", "participants", participants),
            item("short_content", "Сколько стоит наклейка?", "timestamp", "1717960000", "msg_from", "sergey", "icon_url", ""),
            item("conv_title", "Запчасти", "timestamp", "1717920000", "participants", participants, "msg_from", "dima"),
            item("conv_title", "Без участников", "timestamp", "1717900000", "participants", new HashMap()),
            item("conv_title", "Колёса", "timestamp", "1717910000", "participants", noIcon),
        };
        RecyclerView list = new RecyclerView(activity);
        list.setAdapter(new PrivateMessagesAdapter(activity, items));

        assertEquals("Встреча", text(list, 0, R.id.title));
        assertEquals("Автор: olga", text(list, 0, R.id.author));
        assertEquals(PrivateMessagesAdapter.formatDate(1717950000L), text(list, 0, R.id.datatime));
        assertEquals("Сколько стоит наклейка?", text(list, 1, R.id.title));
        assertEquals("Автор: sergey", text(list, 1, R.id.author));
        // Row 2's participants map names a different user, yet the author line shows the msg_from
        // name, so msg_from is used when both are present.
        assertEquals("Запчасти", text(list, 2, R.id.title));
        assertEquals("Автор: dima", text(list, 2, R.id.author));
        assertEquals("Без участников", text(list, 3, R.id.title));
        assertEquals("Автор: dima", text(list, 4, R.id.author));
    }
}
