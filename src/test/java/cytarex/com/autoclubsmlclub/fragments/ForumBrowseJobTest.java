/*
 * Walks the forum tab of MainActivity through a logged-in session: categories, sections, a
 * section's topic pages, sub-forums, paging, pull-to-refresh, posting a topic and the
 * latest-topics tab. level() reads which level ForumsFragment shows (1 categories, 2 sections, 3
 * topics). The tests compare what the lists show with what the server returns through server.call.
 * Helpers idle the main looper or use waitFor, because loading finishes asynchronously.
 */
package cytarex.com.autoclubsmlclub.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.ServerTest;
import cytarex.com.autoclubsmlclub.activities.MainActivity;
import cytarex.com.autoclubsmlclub.activities.messages;

/** The forum tab of MainActivity after a login, against the stub server. */
public class ForumBrowseJobTest extends ServerTest {
    /**
     * Set by openForum(), which every test calls first; the helpers below find their views through
     * it.
     */
    private MainActivity activity;
    private ForumsFragment forums;

    /** Logs in, opens MainActivity and taps the drawer item Форум; waits for the categories. */
    private void openForum() {
        saveLogin("ivan", "ivan123");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RecyclerView) activity.findViewById(R.id.drawerList)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        forums = (ForumsFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        // The categories list gets its adapter only once the server's answer has arrived, so this
        // marks level 1 as filled.
        waitFor(() -> list(R.id.listsupersections).getAdapter() != null);
    }

    /** Taps the category and then its section; waits for the section's page of that many rows. */
    private RecyclerView openSection(int category, int section, int rows) {
        clickItem(R.id.listsupersections, category);
        clickItem(R.id.listsections, section);
        RecyclerView topics = view(R.id.topics1);
        // Reaching level 3 alone is not enough, because the topic rows come in later, so the row
        // count is awaited as well.
        waitFor(() -> level() == 3 && topics.getChildCount() == rows);
        return topics;
    }

    private <T extends View> T view(int id) {
        return forums.getView().findViewById(id);
    }

    private ListView list(int id) {
        return view(id);
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    private String serverTitle(String forumId, int index) {
        // A start and end both equal to index give a one-topic page, whose first entry is the
        // topic at that index; the null first argument passes no user name.
        HashMap page = (HashMap) server.call(null, "get_topic", forumId, index, index);
        return text(((HashMap) ((Object[]) page.get("topics"))[0]).get("topic_title"));
    }

    /**
     * Server text fields arrive as UTF-8 byte arrays.
     */
    private static String text(Object bytes) {
        return new String((byte[]) bytes, StandardCharsets.UTF_8);
    }

    private void clickItem(int listId, int position) {
        ListView list = list(listId);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the list lay out its children, so getChildAt(position) finds the row;
        // the position also serves as the row id.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    private static void tap(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        // Taps the vertical centre of the row in list coordinates: a row with top 120 and height
        // 60 at scroll 0 is tapped at y 150.
        tap(list, child, child.getTop() - list.getScrollY() + child.getHeight() / 2f);
    }

    /** Scrolls the list to its top and drags down on swipe_refresh_topics. */
    private void pull(RecyclerView topics) {
        // Scrolling to the top first means the pull starts with the first row in view.
        topics.scrollTo(0, 0);
        pull((View) view(R.id.swipe_refresh_topics));
    }

    private void backKey() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idles so the fragment handles the back step before the next assertion reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void toolbarButton() {
        toolbarButton(activity.toolbar);
    }

    private int level() {
        // The displayed child of forums_output is the level: 1 categories, 2 sections, 3 topic
        // list, as the assertions below check.
        return ((ViewAnimator) view(R.id.forums_output)).getDisplayedChild();
    }

    @Test
    public void browseDownToASubForumAndStepBackToTheDrawer() {
        openForum();
        assertEquals(1, level());
        assertEquals("Автоклуб", list(R.id.listsupersections).getAdapter().getItem(0));
        assertEquals("Техника", list(R.id.listsupersections).getAdapter().getItem(1));
        clickItem(R.id.listsupersections, 1);
        assertEquals(2, level());
        assertEquals("Ремонт и обслуживание", list(R.id.listsections).getAdapter().getItem(0));
        assertEquals("Тюнинг", list(R.id.listsections).getAdapter().getItem(1));
        clickItem(R.id.listsections, 0);
        RecyclerView topics = view(R.id.topics1);
        waitFor(() -> level() == 3 && topics.getChildCount() == 4);
        assertEquals("Двигатель", title(topics, 0));
        assertEquals("Подвеска и тормоза", title(topics, 1));
        // Row 0 is the sub-forum Двигатель, which shows no author; rows 2 and 3 are topics of
        // forum 21 and carry author and reply lines.
        assertEquals("", ((TextView) topics.getChildAt(0).findViewById(R.id.author)).getText().toString());
        assertEquals(serverTitle("21", 0), title(topics, 2));
        assertEquals("Автор: sergey", ((TextView) topics.getChildAt(2).findViewById(R.id.author)).getText().toString());
        assertEquals("Ответов: 64 / Последний: 9 June 2024", ((TextView) topics.getChildAt(2).findViewById(R.id.datatime)).getText().toString());
        assertEquals(serverTitle("21", 1), title(topics, 3));
        // Tapping the sub-forum row replaces the list with the sub-forum's single topic (forum
        // 211) and stays at level 3.
        tap(topics, 0);
        waitFor(() -> topics.getChildCount() == 1);
        assertEquals(serverTitle("211", 0), title(topics, 0));

        // back key and toolbar button step back one level each; at the top the drawer opens. A
        // sub-forum opened again after a back step shows its first page again.
        backKey();
        assertEquals(4, topics.getChildCount());
        tap(topics, 0);
        waitFor(() -> topics.getChildCount() == 1);
        backKey();
        // The back step returned from the sub-forum to forum 21's list, so the toolbar button then
        // steps up to the sections at level 2.
        toolbarButton();
        assertEquals(2, level());
        backKey();
        assertEquals(1, level());
        View drawer = (View) activity.findViewById(R.id.fragment_drawer).getParent();
        // At level 1 the drawer is still closed; only the next toolbar press opens it.
        assertEquals(View.GONE, drawer.getVisibility());
        toolbarButton();
        assertEquals(View.VISIBLE, drawer.getVisibility());
    }

    @Test
    public void topicPagesAppendOnScrollAndPullToRefreshReloads() {
        openForum();
        // lists shown before (Ремонт и обслуживание, Двигатель) load no pages into the next one
        RecyclerView topics = openSection(1, 0, 4);
        tap(topics, 0);
        waitFor(() -> topics.getChildCount() == 1);
        backKey();
        backKey();
        backKey();
        clickItem(R.id.listsupersections, 0);
        assertEquals("Общение", list(R.id.listsections).getAdapter().getItem(1));
        clickItem(R.id.listsections, 1);
        // Section 12 (Автоклуб, Общение) shows its first page of 30 topics.
        waitFor(() -> level() == 3 && topics.getChildCount() == 30);
        assertEquals(serverTitle("12", 0), title(topics, 0));

        // scrolling near the end appends page 1 (topics 30 to 44)
        topics.scrollBy(0, 100000);
        waitFor(() -> topics.getChildCount() == 45);
        // The last appended row matches the server's topic at index 44.
        assertEquals(serverTitle("12", 44), title(topics, 44));

        // pull-to-refresh shows page 0 again, with a topic posted meanwhile at its head; the
        // reloaded list pages on and can be pulled again
        server.call("olga", "new_topic", "12", "Свежая тема".getBytes(StandardCharsets.UTF_8),
                "Текст".getBytes(StandardCharsets.UTF_8));
        pull(topics);
        waitFor(() -> topics.getChildCount() == 30 && title(topics, 0).equals("Свежая тема"));
        topics.scrollBy(0, 100000);
        // The section now holds one more topic, so page 0 and page 1 together give 46 rows instead
        // of 45.
        waitFor(() -> topics.getChildCount() == 46);
        pull(topics);
        // A second pull again cuts the list back to the first page of 30.
        waitFor(() -> topics.getChildCount() == 30);

        // with no answer, a pull and a scroll end with the error, and a scroll later asks again;
        // a refresh adds no level: one back step leaves the topic list
        server.stop();
        pull(topics);
        // Each failed load shows one toast: the pull gives the first, the scroll the second.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        topics.scrollBy(0, 100000);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        // isLoading is cleared after the failure, which lets a later scroll ask again.
        assertFalse(forums.isLoading);
        backKey();
        assertEquals(2, level());
        // a section tapped then keeps the sections shown
        clickItem(R.id.listsections, 0);
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("Ошибка сервера", ShadowToast.getTextOfLatestToast());
        assertEquals(2, level());
        // The failed section load leaves level 2 shown and the topic list's 30 rows in place.
        assertEquals(30, topics.getChildCount());
    }

    @Test
    public void newTopicFromTheFabLandsInTheSectionShown() {
        // Техника -> Тюнинг -> back -> Ремонт и обслуживание -> Подвеска и тормоза -> toolbar back
        openForum();
        // Section 22 (Тюнинг) with its one topic is opened first, so the test shows the new topic
        // goes to forum 21 and not to a section opened earlier.
        RecyclerView topics = openSection(1, 1, 1);
        assertEquals(serverTitle("22", 0), title(topics, 0));
        backKey();
        clickItem(R.id.listsections, 0);
        waitFor(() -> level() == 3 && topics.getChildCount() == 4);
        tap(topics, 1);
        waitFor(() -> topics.getChildCount() == 1);
        // The toolbar button steps back from the sub-forum Подвеска и тормоза to forum 21's list
        // of four rows, the section shown when the FAB is pressed.
        toolbarButton();
        assertEquals(4, topics.getChildCount());

        view(R.id.fab).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.titleDialog)).setText("Скрипят колодки");
        ((EditText) dialog.findViewById(R.id.messageDialog)).setText("Что смазать?");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> topics.getChildCount() == 5);
        assertEquals("Подвеска и тормоза", title(topics, 1));
        // The new topic enters at row 2, after the two sub-forum rows, making five rows.
        assertEquals("Скрипят колодки", title(topics, 2));

        // On the server, topic 0 of forum 21 is the new one, with the logged-in user as author,
        // and the first post of its thread holds the dialog's message.
        HashMap topic = (HashMap) ((Object[]) ((HashMap) server.call(null, "get_topic", "21", 0, 0)).get("topics"))[0];
        assertEquals("Скрипят колодки", text(topic.get("topic_title")));
        assertEquals("ivan", text(topic.get("topic_author_name")));
        HashMap post = (HashMap) ((Object[]) ((HashMap) server.call(null, "get_thread", topic.get("topic_id"), 0, 0)).get("posts"))[0];
        assertEquals("Что смазать?", text(post.get("post_content")));
    }

    @Test
    public void aSubForumPageShownAgainByBackKeepsItsOwnSection() {
        // Тюнинг first, then Встречи и поездки -> Дальние поездки -> Маршруты выходного дня -> back:
        // a pull on the Дальние поездки page shown again reloads Дальние поездки
        openForum();
        RecyclerView topics = openSection(1, 1, 1);
        backKey();
        backKey();
        clickItem(R.id.listsupersections, 0);
        clickItem(R.id.listsections, 2);
        // Section 2 of Автоклуб lists two rows, the first being the sub-forum Дальние поездки
        // (forum 131).
        waitFor(() -> topics.getChildCount() == 2 && title(topics, 0).equals("Дальние поездки"));
        tap(topics, 0);
        // Inside forum 131, row 0 is the sub-forum Маршруты выходного дня and row 1 is 131's first
        // topic.
        waitFor(() -> title(topics, 1).equals(serverTitle("131", 0)));
        tap(topics, 0);
        waitFor(() -> topics.getChildCount() == 1);
        backKey();
        server.call("olga", "new_topic", "131", "Через перевал".getBytes(StandardCharsets.UTF_8),
                "Текст".getBytes(StandardCharsets.UTF_8));
        pull(topics);
        // The new topic appears at row 1, after the sub-forum row, so the pull reloaded forum 131
        // and not forum 22, the section opened first.
        waitFor(() -> topics.getChildCount() == 3 && title(topics, 1).equals("Через перевал"));

        // a first page handed to TopicsPageHandler is shown
        new TopicsPageHandler(forums, null, "22").onResult(server.call(null, "get_topic", "22", 0, 29));
        // Row 0 now shows forum 22's first title in place of forum 131's rows.
        assertEquals(serverTitle("22", 0), title(topics, 0));
    }

    @Test
    public void latestTopicsTabOpensATopic() {
        openForum();
        ((ViewGroup) view(R.id.ntb)).getChildAt(2).performClick();
        // Tab 2 of ntb, clicked above, fills newtopiclist with the latest topics.
        RecyclerView latest = view(R.id.newtopiclist);
        waitFor(() -> latest.getChildCount() > 0);
        // The row count must match the server's answer for entries 0 to 50.
        Object[] serverTopics = (Object[]) ((HashMap) server.call(null, "get_latest_topic", 0, 50)).get("topics");
        assertEquals(serverTopics.length, latest.getChildCount());
        HashMap second = (HashMap) serverTopics[1];
        assertEquals(text(second.get("topic_title")), title(latest, 1));

        tap(latest, 1);
        // peekNextStartedActivity reads the intent without removing it; its extras carry the topic
        // id, title, post count and the site URL from R.string.xmlsite.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertEquals(messages.class.getName(), intent.getComponent().getClassName());
        assertEquals(second.get("topic_id"), intent.getStringExtra("topic_id"));
        assertEquals(text(second.get("topic_title")), intent.getStringExtra("topic_title"));
        assertEquals(second.get("total_post_num"), intent.getIntExtra("total_post_num", -1));
        assertEquals(activity.getString(R.string.xmlsite), intent.getStringExtra("url"));
    }
}
