/*
 * Sign-in button handler that resets the button's progress and sends the typed username and
 * password to the configured site URL. SignInResultCallback handles the reply.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.api.ForumApi;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import com.dd.processbutton.iml.ActionProcessButton;

class SignInClickListener implements View.OnClickListener {

    final login activity;
    final ActionProcessButton button;

    SignInClickListener(login activity, ActionProcessButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        final TelephonyManager tm = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();

        button.setProgress(0);
        ForumApi api = new ForumApi();
        // The field text is read at click time, so whatever is currently typed is what gets sent.
        api.login(activity.siteUrl, activity.usernameField.getText().toString(),
                activity.passwordField.getText().toString(), new SignInResultCallback(this));
    }
}
