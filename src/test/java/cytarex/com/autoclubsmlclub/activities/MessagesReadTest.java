/*
 * Opens the topic screen on topic 2101 as ivan and checks paging, refresh, post images and error
 * handling against the test server. openTopic builds the intent extras a section's topic list
 * passes and returns once the first load hides the progress view. The first page shown is the
 * last, and pageText shows current page over total pages. PostsPageCallback sets pageCount,
 * currentPage and that text from the answer's total_post_num, at 30 posts a page.
 */
package cytarex.com.autoclubsmlclub.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.ServerTest;
import cytarex.com.autoclubsmlclub.adapter.MessagesAdapter;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Its static helpers are also used by MessagesActionsTest and MessagesReplyTest.
 */
public class MessagesReadTest extends ServerTest {

    /** The extras SectionTopicClickListener gives a topic of section 21 (forum "1" credentials). */
    static messages openTopic(String topicId, String title, int totalPosts) {
        // Credentials are stored for ivan, so posts and messages sent from the screen are his.
        saveLogin("ivan", "ivan123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), messages.class)
                .putExtra("topic_id", topicId)
                .putExtra("url", RuntimeEnvironment.getApplication().getString(R.string.xmlsite))
                .putExtra("forumid", "1").putExtra("forum_id", "21")
                .putExtra("topic_title", title).putExtra("total_post_num", Integer.valueOf(totalPosts));
        final messages activity = Robolectric.buildActivity(messages.class, intent).setup().get();
        // Returning only once the progress view is hidden means the first page is already on
        // screen.
        waitFor(() -> activity.progressView.getVisibility() != View.VISIBLE);
        return activity;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static View lastRow(messages activity) {
        // Returns the last laid-out row, which the tests treat as the newest post on the page.
        return activity.recyclerView.getChildAt(activity.recyclerView.getChildCount() - 1);
    }

    /** An image on the view other than the placeholder the layouts and the loader set first. */
    static boolean hasBitmap(View row, int id) {
        Drawable image = ((ImageView) row.findViewById(id)).getDrawable();
        // Both checks are needed: the drawable must be a bitmap, and it must not come from the
        // placeholder resource.
        return image instanceof BitmapDrawable && shadowOf(image).getCreatedFromResId() != R.drawable.placeholder;
    }

    @Test
    public void readsTopicPagesRefreshesAndOpensPostImages() {
        final messages activity = openTopic("2101", "Замена ремня ГРМ: отчёт", 65);
        final RecyclerView list = activity.recyclerView;
        assertEquals("Замена ремня ГРМ: отчёт", activity.getActionBar().getTitle());
        // 65 posts at 30 a page gives 3 pages, and the screen opens on the last one: 65 - 60 = 5
        // rows.
        assertEquals("3/3", activity.pageText.getText().toString());
        assertEquals(5, list.getChildCount());
        View last = lastRow(activity);
        assertEquals("ivan", text(last, R.id.nickname));
        assertEquals("Сообщение 65. Вопрос: момент затяжки болта шкива кто помнит?", text(last, R.id.textmessage));
        // The expected date comes from the adapter's own formatter, so it matches the row's
        // formatting.
        assertEquals(MessagesAdapter.formatDate(1717915200L), text(last, R.id.data));
        // Post 61 (ivan, with an image): the avatar and the picture arrive from the server.
        final View withImage = list.getChildAt(0);
        assertEquals("Сообщение 61. Оригинал, с комплектом роликов.", text(withImage, R.id.textmessage));
        waitFor(() -> hasBitmap(withImage, R.id.ava) && hasBitmap(withImage, R.id.imageattachment));

        withImage.findViewById(R.id.imageattachment).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewer.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the full url of the post's image on the local server's port.
        assertArrayEquals(new String[] {"http://127.0.0.1:" + server.port + "/files/photo_blue.png"}, viewer.getStringArrayExtra("urls"));

        activity.pagerLeft.performClick();
        waitFor(() -> "2/3".equals(activity.pageText.getText().toString()));
        // Page 2 is a full 30 rows starting at post 31, and its quote shows in textquote; going
        // right returns to page 3.
        assertEquals(30, list.getChildCount());
        assertEquals("Сообщение 31. Да, по шкиву и по распредвалу.", text(list.getChildAt(0), R.id.textmessage));
        assertEquals("Метки совместил?", text(list.getChildAt(0), R.id.textquote));
        activity.pagerRight.performClick();
        waitFor(() -> "3/3".equals(activity.pageText.getText().toString()));
        assertEquals(5, list.getChildCount());

        // Someone else posts; a pull on the list, scrolled back to its top, shows it.
        server.call("olga", "reply_post", "21", "2101", new byte[0], "Момент 80 Н·м.".getBytes());
        list.scrollTo(0, 0);
        pull(activity.swipeRefresh);
        // The new reply makes 66 posts, still 3 pages, with 6 rows on the last one.
        waitFor(() -> list.getChildCount() == 6);
        assertEquals("Момент 80 Н·м.", text(lastRow(activity), R.id.textmessage));
        assertEquals("3/3", activity.pageText.getText().toString());

        // With no answer, a page asked for ends its loading with the error; the page shown stays.
        server.stop();
        activity.pagerLeft.performClick();
        waitFor(() -> "Ошибка сервера".equals(ShadowToast.getTextOfLatestToast()));
        // The progress view ends INVISIBLE, and the six rows of page 3 stay shown.
        assertEquals(View.INVISIBLE, activity.progressView.getVisibility());
        assertEquals(6, list.getChildCount());
    }

    @Test
    public void pageCountFollowsTotalPostNum() {
        // Opened with a stale total of 31 posts: the second page is asked for, and the server's
        // 65 gives 3 pages.
        final messages activity = openTopic("2101", "Замена ремня ГРМ: отчёт", 31);
        // A start total of 31 means 2 pages, so page 2 is asked for and shows 30 rows; the
        // server's total of 65 then sets 3 pages.
        assertEquals("2/3", activity.pageText.getText().toString());
        assertEquals(30, activity.recyclerView.getChildCount());
        // A real get_thread answer is reused, and only its total_post_num is changed for each
        // case.
        HashMap answer = (HashMap) server.call(null, "get_thread", "2101", 0, 29);
        // Each case is {total, page index given to the callback, expected pages}: 30 posts fill
        // exactly 1 page and 31 need 2; the current page is the index plus one.
        int[][] totalPageShown = {{30, 0, 1}, {31, 1, 2}};
        for (int[] c : totalPageShown) {
            answer.put("total_post_num", c[0]);
            new PostsPageCallback(activity, c[1]).onResult(answer);
            assertEquals(c[2], activity.pageCount);
            assertEquals(c[1] + 1, activity.currentPage);
            assertEquals((c[1] + 1) + "/" + c[2], activity.pageText.getText().toString());
        }
    }
}
