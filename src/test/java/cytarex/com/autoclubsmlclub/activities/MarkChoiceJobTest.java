/*
 * Walks the path from ChoiseMyMark's grid of car marks to ForumsList and then to login, against
 * the test server. A grid tap passes the mark number as the "mark" string extra. ForumsList loads
 * that mark's forums in the background and shows a row per forum, with a lock icon that depends on
 * stored credentials. A row tap starts login with the forum's id, name and site url. The second
 * test covers an answer with no forums list, an empty list, and a stopped server.
 */
package cytarex.com.autoclubsmlclub.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A car mark, then that mark's forums, then login for one of them. */
public class MarkChoiceJobTest extends ServerTest {

    /**
     * Returns the drawable resource id the lock ImageView was built from, so the lock and unlock
     * icons can be told apart.
     */
    static int lockIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.lock)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void markListsItsForumsAndOpensLogin() {
        // Credentials stored for forum 202 unlock it.
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", 0).edit()
                .putString("username202", "dima").putString("password202", "dima123").commit();
        ChoiseMyMark marks = Robolectric.buildActivity(ChoiseMyMark.class).setup().get();
        GridView grid = marks.findViewById(R.id.gridview);
        assertEquals("BMW", ((TextView) grid.getChildAt(2)).getText().toString());
        // Grid position 1 sends mark "2", and position 3 sends "4", so the mark is the position
        // plus one.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent next = shadowOf(marks).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("mark"));

        ForumsList forums = Robolectric.buildActivity(ForumsList.class, next).setup().get();
        ListView list = forums.findViewById(R.id.listforum);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Драйв-клуб", ((TextView) list.getChildAt(0).findViewById(R.id.list_text)).getText().toString());
        assertEquals("Клуб любителей кроссоверов", ((TextView) list.getChildAt(1).findViewById(R.id.list_text)).getText().toString());
        // Row 1 is forum 202, as the login extras below show, and is unlocked by the username202
        // and password202 keys; row 0 has no keys stored and shows the lock.
        assertEquals(R.drawable.lock, lockIcon(list.getChildAt(0)));
        assertEquals(R.drawable.unlock, lockIcon(list.getChildAt(1)));
        assertNull(ShadowToast.getLatestToast());
        waitFor(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.list_image)).getDrawable() != null);
        // The first row's image arrives later, so it is waited for; the second row is expected to
        // stay with no drawable at all.
        assertNull(((ImageView) list.getChildAt(1).findViewById(R.id.list_image)).getDrawable());

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent opened = shadowOf(forums).getNextStartedActivity();
        assertEquals(login.class.getName(), opened.getComponent().getClassName());
        // Login gets flag "main", the forum id, the xmlsite string and the forum name.
        assertEquals("main", opened.getStringExtra("flag"));
        assertEquals("202", opened.getStringExtra("forumid"));
        assertEquals(forums.getString(R.string.xmlsite), opened.getStringExtra("url"));
        assertEquals("Клуб любителей кроссоверов", opened.getStringExtra("forumname"));
    }

    @Test
    public void aMarkWithNoForumsOrNoServerShowsTheServerError() {
        // Chery (mark 4): the backend holds no forums for it and answers without a "forums" list.
        ChoiseMyMark marks = Robolectric.buildActivity(ChoiseMyMark.class).setup().get();
        GridView grid = marks.findViewById(R.id.gridview);
        // Position 3 is mark 4.
        grid.performItemClick(grid.getChildAt(3), 3, 0);
        ForumsList chery = Robolectric.buildActivity(ForumsList.class, shadowOf(marks).getNextStartedActivity()).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Here the toast text starts with the error prefix followed by more text, unlike the
        // stopped-server case below, which shows the prefix alone.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Ошибка сервера "));
        // An answer with an empty "forums" list shows an empty list.
        new ForumsLoadCallback(chery).onFinished("{\"success\":\"true\",\"forums\":[]}");
        // The callback is called directly with a valid but empty answer, which must leave the list
        // with zero rows.
        assertEquals(0, chery.list.getCount());

        // The toast shadow is reset so that the wait below only sees the new toast.
        ShadowToast.reset();
        server.stop();
        // An intent with only the mark extra is enough to start ForumsList; with the server
        // stopped, the request fails and the plain message is shown.
        Robolectric.buildActivity(ForumsList.class, new Intent().putExtra("mark", "2")).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Ошибка сервера", ShadowToast.getTextOfLatestToast());
    }
}
