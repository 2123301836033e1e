/*
 * Checks replies in the topic screen: a text reply, a reply with a camera picture, an upload that
 * gets no answer, an empty reply, and a private message without text. Each result is checked on
 * screen and on the server, which is read back with get_thread or get_conversations. A send with a
 * picture shows an upload dialog and uploads the queued images. It then posts the text with the
 * uploaded file's url in an [IMG] tag, while pendingUploads counts the uploads still open.
 */
package cytarex.com.autoclubsmlclub.activities;

import static cytarex.com.autoclubsmlclub.activities.MessagesReadTest.hasBitmap;
import static cytarex.com.autoclubsmlclub.activities.MessagesReadTest.lastRow;
import static cytarex.com.autoclubsmlclub.activities.MessagesReadTest.openTopic;
import static cytarex.com.autoclubsmlclub.activities.MessagesReadTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.ServerTest;
import cytarex.com.autoclubsmlclub.api.ForumApi;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MessagesReplyTest extends ServerTest {

    /** The text of the topic's last post, read back from the server. */
    String lastPost(String topicId) {
        // Asking for posts 0 to 999 brings back the whole topic, and the last entry is the newest
        // post.
        Object[] posts = (Object[]) ((HashMap) server.call("ivan", "get_thread", topicId, 0, 999)).get("posts");
        return ForumApi.decodeText((byte[]) ((HashMap) posts[posts.length - 1]).get("post_content"));
    }

    @Test
    public void repliesWithTextAndWithACameraPicture() throws Exception {
        final messages activity = openTopic("2101", "Замена ремня ГРМ: отчёт", 65);
        activity.messageInput.setText("Момент 80 Н·м.");
        activity.sendView.performClick();
        // The reply makes the last page hold 6 rows, the page stays 3/3 and the input is cleared.
        waitFor(() -> activity.recyclerView.getChildCount() == 6);
        assertEquals("3/3", activity.pageText.getText().toString());
        assertEquals("ivan", text(lastRow(activity), R.id.nickname));
        assertEquals("Момент 80 Н·м.", text(lastRow(activity), R.id.textmessage));
        assertEquals("", activity.messageInput.getText().toString());
        assertEquals("Момент 80 Н·м.", lastPost("2101"));

        activity.findViewById(R.id.btnCamera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        // The camera button starts an image-capture request; the test answers it with a 40 by 30
        // green bitmap in the "data" extra, which adds one thumbnail and shows the images panel.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        assertEquals(View.VISIBLE, activity.imagesPanel.getVisibility());
        assertEquals(1, activity.imagesPanel.getAdapter().getCount());

        activity.messageInput.setText("Шкив после затяжки:");
        activity.sendView.performClick();
        // The upload dialog stays until the last upload answers.
        Dialog upload = ShadowDialog.getLatestDialog();
        // Checked at once, while the upload is still running.
        assertTrue(upload.isShowing());
        waitFor(() -> activity.recyclerView.getChildCount() == 7);
        assertFalse(upload.isShowing());
        assertEquals(View.GONE, activity.imagesPanel.getVisibility());
        // After the send the panel is hidden, and the row shows only the typed text, while the
        // server stores the text followed by an [IMG] tag with a .jpg url on the local server.
        assertEquals("Шкив после затяжки:", text(lastRow(activity), R.id.textmessage));
        Matcher tag = Pattern.compile("Шкив после затяжки:\\[IMG\\](http://127\\.0\\.0\\.1:" + server.port
                + "/files/[^\\[]+\\.jpg)\\[/IMG\\]").matcher(lastPost("2101"));
        assertTrue(lastPost("2101"), tag.matches());
        HttpURLConnection served = (HttpURLConnection) new URL(tag.group(1)).openConnection();
        assertEquals(200, served.getResponseCode());
        try (InputStream in = served.getInputStream()) {
            // The url must serve the file, and its first two bytes, 0xFF 0xD8, are the JPEG
            // start-of-image marker, so the bitmap was sent as JPEG.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // The row shows the uploaded picture as its first image.
        waitFor(() -> hasBitmap(lastRow(activity), R.id.imageattachment));

        // An upload that gets no answer counts down like a refused image, so the send goes on.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        // A second picture is queued before the server stops, so its upload fails.
        server.stop();
        activity.messageInput.setText("Ещё фото");
        activity.sendView.performClick();
        Dialog failed = ShadowDialog.getLatestDialog();
        waitFor(() -> !failed.isShowing());
        // The dialog closes and the count of open uploads is back to 0, so the failed upload did
        // not stall the send.
        assertEquals(0, activity.pendingUploads);
    }

    @Test
    public void emptyReplyReloadsTheLastPageAndAFailedMessageShowsTheServerText() {
        final messages activity = openTopic("2101", "Замена ремня ГРМ: отчёт", 65);
        // reply_post answers {result:false} for an empty text; the screen reloads the same last page.
        activity.pagerLeft.performClick();
        waitFor(() -> "2/3".equals(activity.pageText.getText().toString()));
        activity.sendView.performClick();
        waitFor(() -> "3/3".equals(activity.pageText.getText().toString()));
        assertEquals(5, activity.recyclerView.getChildCount());
        // The send button is clickable again, and the server still holds 65 posts, so nothing was
        // posted.
        assertTrue(activity.sendView.isClickable());
        assertEquals(65, ((HashMap) server.call("ivan", "get_thread", "2101", 0, 0)).get("total_post_num"));

        // A message to an author without text: create_message and then new_conversation fail,
        // and the toast shows the second one's result_text.
        activity.recyclerView.getChildAt(1).findViewById(R.id.nickname).performClick();
        MessagesActionsTest.choose(activity, "Отправить сообщение");
        MessagesActionsTest.sendDialog("Натяжение", "");
        waitFor(() -> "Введите текст сообщения".equals(ShadowToast.getTextOfLatestToast()));
        // olga's conversation count is compared with 3, so an extra conversation from the failed
        // send would show up here.
        assertEquals(3, ((HashMap) server.call("olga", "get_conversations", 0, 49)).get("conversation_count"));
    }
}
