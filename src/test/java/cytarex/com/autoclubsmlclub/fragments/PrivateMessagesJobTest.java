/*
 * Exercises the tab Мои сообщения for two forum engines: conversations by default and, with
 * server.version set to vb40, an inbox of single messages. openPrivateTab() logs in and opens the
 * tab. open() taps a row, checks the intent for the messages screen and builds that activity from
 * it. reply() types a text and sends it. Results are checked both in the views and through
 * server.call.
 */
package cytarex.com.autoclubsmlclub.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.ServerTest;
import cytarex.com.autoclubsmlclub.activities.MainActivity;
import cytarex.com.autoclubsmlclub.activities.messages;
import cytarex.com.autoclubsmlclub.api.ForumApi;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The tab Мои сообщения of the forum screen, and a conversation or message opened from it. */
public class PrivateMessagesJobTest extends ServerTest {
    /**
     * Kept so that open() can read the intent MainActivity started.
     */
    private MainActivity main;

    /** Logs in, taps the drawer item Форум, waits for the engine, then taps the tab Мои сообщения. */
    private RecyclerView openPrivateTab() {
        saveLogin("ivan", "ivan123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RecyclerView) main.findViewById(R.id.drawerList)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final ForumsFragment forums = (ForumsFragment) main.getFragmentManager().findFragmentById(R.id.container);
        // Waits until ForumsFragment has set one of its engine flags before the tab is tapped.
        waitFor(() -> forums.isOtherEngine || forums.isVbulletin4);
        ((ViewGroup) forums.getView().findViewById(R.id.ntb)).getChildAt(1).performClick();
        final RecyclerView list = (RecyclerView) forums.getView().findViewById(R.id.privatemessagelist);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the row, opens what it starts and waits for its first answer. */
    private messages open(RecyclerView list, int row, String id, boolean vb40) {
        View child = list.getChildAt(row);
        tap(list, child, child.getTop() - list.getScrollY() + child.getHeight() / 2f);
        // getNextStartedActivity removes the intent it returns, so a later call gives null unless
        // a further activity was started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(messages.class.getName(), intent.getComponent().getClassName());
        assertEquals("Личные сообщения", intent.getStringExtra("topic_title"));
        assertTrue(intent.getBooleanExtra("isprivate", false));
        assertEquals("1", intent.getStringExtra("forumid"));
        assertEquals(id, intent.getStringExtra("id_privat_list"));
        // The vb40 extra is present only for the vb40 inbox, and id_privat_list carries the
        // conversation or message id.
        assertEquals(vb40, intent.hasExtra("vb40"));
        // Robolectric records started intents instead of launching them, so the messages activity
        // is built from the intent here.
        final messages screen = Robolectric.buildActivity(messages.class, intent).setup().get();
        waitFor(() -> list(screen).getChildCount() > 0);
        return screen;
    }

    private static RecyclerView list(messages screen) {
        return (RecyclerView) screen.findViewById(R.id.messagesList);
    }

    private static View lastRow(messages screen) {
        return list(screen).getChildAt(list(screen).getChildCount() - 1);
    }

    private static void reply(messages screen, String text) {
        ((EditText) screen.findViewById(R.id.messageInput)).setText(text);
        screen.findViewById(R.id.btnSend).performClick();
    }

    @Test
    public void conversationsListedOpenedReadAndAnswered() {
        RecyclerView conversations = openPrivateTab();
        assertEquals(2, conversations.getChildCount());
        assertEquals("Встреча в субботу", text(conversations.getChildAt(0), R.id.title));
        assertEquals("Автор: olga", text(conversations.getChildAt(0), R.id.author));
        assertEquals("Запчасти", text(conversations.getChildAt(1), R.id.title));

        final messages screen = open(conversations, 0, "1", false);
        // Opening one conversation started exactly one activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        // One page of three messages, the last being the other participant's newest reply.
        assertEquals("1/1", text(screen.getWindow().getDecorView(), R.id.pageText));
        assertEquals(3, list(screen).getChildCount());
        assertEquals("olga", text(lastRow(screen), R.id.nickname));
        assertEquals("Отлично, возьми рацию.", text(lastRow(screen), R.id.textmessage));

        reply(screen, "Рация заряжена.");
        // The sent reply is appended as a fourth row under the logged-in user's name.
        waitFor(() -> list(screen).getChildCount() == 4);
        assertEquals("ivan", text(lastRow(screen), R.id.nickname));
        assertEquals("Рация заряжена.", text(lastRow(screen), R.id.textmessage));
        // Reading the conversation as the other participant shows the reply stored as its fourth
        // entry.
        Object[] read = (Object[]) ((HashMap) server.call("olga", "get_conversation", "1", 0, 49)).get("list");
        assertEquals("Рация заряжена.", ForumApi.decodeText((byte[]) ((HashMap) read[3]).get("post_content")));
    }

    @Test
    public void vb40InboxListedMessageOpenedAndAnswered() {
        // Set before MainActivity starts, so the tab lists inbox messages.
        server.version = "vb40";
        RecyclerView inbox = openPrivateTab();
        assertEquals(2, inbox.getChildCount());
        assertEquals("Сколько стоит клубная наклейка и где её взять?", text(inbox.getChildAt(0), R.id.title));
        assertEquals("Автор: sergey", text(inbox.getChildAt(0), R.id.author));
        assertEquals("Автор: olga", text(inbox.getChildAt(1), R.id.author));

        // Message id 2 opens with the vb40 extra and shows that single message.
        final messages screen = open(inbox, 0, "2", true);
        assertEquals(1, list(screen).getChildCount());
        assertEquals("sergey", text(lastRow(screen), R.id.nickname));
        assertEquals("Сколько стоит клубная наклейка и где её взять?", text(lastRow(screen), R.id.textmessage));

        reply(screen, "Двести рублей, у Ольги.");
        // A vb40 reply adds no row here, so the cleared input field is what marks the send as
        // finished.
        waitFor(() -> "".equals(((EditText) screen.findViewById(R.id.messageInput)).getText().toString()));
        // The first entry of the original sender's box 0 is the answer, with subject Вопрос по
        // клубу, the logged-in user as sender and the reply text as short_content.
        Object[] box = (Object[]) ((HashMap) server.call("sergey", "get_box", "0", 0, 0)).get("list");
        HashMap answer = (HashMap) box[0];
        assertEquals("Вопрос по клубу", ForumApi.decodeText((byte[]) answer.get("msg_subject")));
        assertEquals("ivan", ForumApi.decodeText((byte[]) answer.get("msg_from")));
        assertEquals("Двести рублей, у Ольги.", ForumApi.decodeText((byte[]) answer.get("short_content")));

        // With no answer, the send ends, keeps the text, frees the send button, and the reload shows
        // the error.
        server.stop();
        reply(screen, "Ещё вопрос");
        waitFor(() -> screen.findViewById(R.id.btnSend).isClickable()
                && "Ошибка сервера".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Ещё вопрос", ((EditText) screen.findViewById(R.id.messageInput)).getText().toString());
        // The list keeps its one row after the failed reload.
        assertEquals(1, list(screen).getChildCount());
    }
}
