/*
 * Login screen that fixes the forum id to 1 and reads the site URL and forum name from string
 * resources. It wires listeners so a touch on the background hides the keyboard and the sign-in
 * button starts the login with the typed credentials. The fields are package-visible so those
 * listener classes can read them directly.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dd.processbutton.iml.ActionProcessButton;

@SuppressWarnings({
        "unused",
        "all"
})
public class login extends android.support.v7.app.AppCompatActivity {

    EditText usernameField;
    EditText passwordField;

    String siteUrl;
    String forumName;
    String forumId;

    // Holds this screen itself; SignInResultCallback uses it as the toast context.
    Activity activity;

    // Uses the decor view's window token, so the keyboard hides no matter which view has focus.
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_login);

        passwordField = findViewById(R.id.passwordField);
        usernameField = findViewById(R.id.usernameField);

        // A fixed id; saved preference keys take it as a suffix, for example username1.
        forumId = "1";
        siteUrl = getString(R.string.xmlsite);
        forumName = getString(R.string.forumname);
        activity = this;

        findViewById(R.id.mainloginlay).setOnTouchListener(new HideKeyboardTouchListener(this));
        final ActionProcessButton loginButton = findViewById(R.id.btnSignIn);
        // The button is passed in as well, so the click listener can update its progress and
        // enabled state.
        loginButton.setOnClickListener(new SignInClickListener(this, loginButton));

        usernameField.setOnClickListener(new UsernameClickListener(this));
        passwordField.setOnClickListener(new PasswordClickListener(this));
        usernameField.addTextChangedListener(new UsernameTextWatcher(this));
        passwordField.addTextChangedListener(new PasswordTextWatcher(this));
    }
}
