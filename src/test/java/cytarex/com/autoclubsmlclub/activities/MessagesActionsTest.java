/*
 * Exercises what a reader can do with another author's post in the topic screen. A tap on the
 * nickname or avatar opens an action sheet whose buttons add the nick, quote the post, send a
 * private message or open the profile. Helpers find the sheet by its "actionSheet" fragment tag,
 * press buttons by their text and fill the message dialog. To confirm that a message really
 * arrived, they read the newest conversation back from the server.
 */
package cytarex.com.autoclubsmlclub.activities;

import static cytarex.com.autoclubsmlclub.activities.MessagesReadTest.hasBitmap;
import static cytarex.com.autoclubsmlclub.activities.MessagesReadTest.openTopic;
import static cytarex.com.autoclubsmlclub.activities.MessagesReadTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.ServerTest;
import cytarex.com.autoclubsmlclub.api.ForumApi;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Uses openTopic, text and hasBitmap from MessagesReadTest, so the test starts on the last page of
 * topic 2101 as ivan.
 */
public class MessagesActionsTest extends ServerTest {

    /** Taps the button of the shown action sheet that has this title. */
    static void choose(Activity activity, String title) {
        // Idling first lets the click that opened the sheet finish its fragment transaction, so
        // findFragmentByTag can find it; idling afterwards runs what the chosen button posted.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getFragmentManager().findFragmentByTag("actionSheet");
        // The buttons live in the sheet's dialog window, so the search starts from that window's
        // decor view and not from the activity layout.
        clickText(sheet.getDialog().getWindow().getDecorView(), title);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first button under root whose text is the given one. */
    static boolean clickText(View root, String title) {
        // Depth-first search: the first match is clicked and true goes straight back up, so only
        // one button is pressed. No match, or an empty tree, gives false, which choose does not
        // check.
        if (root instanceof Button && title.equals(((Button) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), title)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Fills the input dialog last shown (subject and text) and presses Отправить. */
    static void sendDialog(String subject, String body) {
        // Works on whichever AlertDialog was shown last, so call it right after the step that
        // opens the dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.titleDialog)).setText(subject);
        ((EditText) dialog.findViewById(R.id.messageDialog)).setText(body);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The newest conversation of the user: {title, first message's author, its text}. */
    String[] newestConversation(String user) {
        // The first entry of each list is used, the first conversation as the newest and its first
        // message as the one sent; text fields come back as bytes and are turned into strings with
        // ForumApi.decodeText.
        Object[] list = (Object[]) ((HashMap) server.call(user, "get_conversations", 0, 0)).get("list");
        HashMap conversation = (HashMap) list[0];
        Object[] messages = (Object[]) ((HashMap) server.call(user, "get_conversation", conversation.get("conv_id"), 0, 0)).get("list");
        HashMap first = (HashMap) messages[0];
        return new String[] {ForumApi.decodeText((byte[]) conversation.get("conv_title")),
                ForumApi.decodeText((byte[]) first.get("post_author_name")),
                ForumApi.decodeText((byte[]) first.get("post_content"))};
    }

    @Test
    public void authorTapSendsMessageAddsNickQuotesAndOpensProfile() {
        // On the last page, row 1 is olga's post 62.
        final messages activity = openTopic("2101", "Замена ремня ГРМ: отчёт", 65);
        View olgasRow = activity.recyclerView.getChildAt(1);
        assertEquals("olga", text(olgasRow, R.id.nickname));

        olgasRow.findViewById(R.id.nickname).performClick();
        choose(activity, "Добавить НИК");
        olgasRow.findViewById(R.id.ava).performClick();
        choose(activity, "Цитировать");
        // Adding the nick and then quoting fills the input in that order: the nick, a comma and a
        // space, then the post text in quote tags.
        assertEquals("olga, [quote]Сообщение 62. Не забудь про натяжение, по инструкции.[/quote]",
                activity.messageInput.getText().toString());

        // create_message fails on the default engine, so new_conversation carries the message.
        olgasRow.findViewById(R.id.nickname).performClick();
        choose(activity, "Отправить сообщение");
        // The message dialog is addressed to the post's author.
        assertEquals("olga", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogTitle)).getText().toString());
        sendDialog("Натяжение", "Сколько по инструкции?");
        waitFor(() -> "Сообщение отправлено".equals(ShadowToast.getTextOfLatestToast()));
        // Read from olga's side: the new conversation has the subject as its title, ivan as author
        // and the body as its first message.
        assertArrayEquals(new String[] {"Натяжение", "ivan", "Сколько по инструкции?"}, newestConversation("olga"));

        olgasRow.findViewById(R.id.nickname).performClick();
        choose(activity, "Открыть профиль");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserProfile.class.getName(), intent.getComponent().getClassName());
        final UserProfile profile = Robolectric.buildActivity(UserProfile.class, intent).setup().get();
        final TextView name = (TextView) profile.findViewById(R.id.username);
        // The profile puts the name and the e-mail into one field, then loads the avatar.
        waitFor(() -> name.getText().toString().equals("olga\nolga@smlclub.ru"));
        waitFor(() -> hasBitmap(profile.getWindow().getDecorView(), R.id.useravatar));
        profile.findViewById(R.id.messbtn).performClick();
        sendDialog("Ролики", "Какие ролики брал?");
        // The profile's message button opens the same dialog; waiting on the new title tells this
        // second message apart from the first.
        waitFor(() -> newestConversation("olga")[0].equals("Ролики"));
        assertArrayEquals(new String[] {"Ролики", "ivan", "Какие ролики брал?"}, newestConversation("olga"));
    }
}
