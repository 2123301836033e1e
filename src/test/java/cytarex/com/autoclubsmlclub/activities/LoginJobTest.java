/*
 * Drives the login activity against the stub server. One test signs in with a pair the server
 * accepts, then checks the stored preferences and that MainActivity is started. The other signs in
 * with a refused pair and compares the toast with the server's own result_text. It then stops the
 * server and checks the error toast and that the button is enabled again.
 */
package cytarex.com.autoclubsmlclub.activities;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.ServerTest;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Signing in on the login screen. */
public class LoginJobTest extends ServerTest {

    /**
     * The answer arrives asynchronously after the click, so callers follow this with waitFor.
     */
    static void signIn(login screen, String name, String password) {
        ((EditText) screen.findViewById(R.id.usernameField)).setText(name);
        ((EditText) screen.findViewById(R.id.passwordField)).setText(password);
        screen.findViewById(R.id.btnSignIn).performClick();
    }

    @Test
    public void rightPasswordSavesTheLoginAndOpensMain() {
        login screen = Robolectric.buildActivity(login.class).setup().get();
        // Touches on the background hide the keyboard, also when no field has the focus.
        View background = screen.findViewById(R.id.mainloginlay);
        for (int i = 0; i < 2; i++)
            background.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertNull(screen.getCurrentFocus());
        signIn(screen, "sergey", "sergey123");
        // peek leaves the started intent in place, so the next line can still take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences prefs = screen.getSharedPreferences("userdata", 0);
        assertEquals("sergey", prefs.getString("username1", null));
        assertEquals("sergey123", prefs.getString("password1", null));
        assertEquals("1", prefs.getString("main", null));
        assertEquals(screen.getString(R.string.xmlsite), prefs.getString("mainurl", null));
        assertEquals("Форум автоклуба", prefs.getString("forumname", null));
    }

    @Test
    public void wrongLoginShowsTheServerText() {
        login screen = Robolectric.buildActivity(login.class).setup().get();
        signIn(screen, "olga", "ivan123");
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        // The same login is sent to the server directly, so the expected text comes from the
        // server itself. Its result_text bytes are decoded as UTF-8 below.
        Map<?, ?> refused = (Map<?, ?>) server.call(null, "login", "olga".getBytes(UTF_8), "ivan123".getBytes(UTF_8));
        assertEquals(new String((byte[]) refused.get("result_text"), UTF_8), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).peekNextStartedActivity());
        // A missing "main" key means the refused sign-in saved nothing.
        assertFalse(screen.getSharedPreferences("userdata", 0).contains("main"));

        // With no answer from the server, the sign-in ends with its error and can be tried again.
        server.stop();
        signIn(screen, "ivan", "ivan123");
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Ошибка сервера", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.btnSignIn).isEnabled());
    }
}
