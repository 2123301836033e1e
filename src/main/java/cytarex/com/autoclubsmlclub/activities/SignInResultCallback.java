/*
 * Handles the login response and marks the button's progress as 100. On failure it re-enables the
 * button and toasts the server's error text. On success it saves the credentials and the chosen
 * forum in the private userdata preferences, then opens the main screen.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.api.ForumApi;
import cytarex.com.autoclubsmlclub.api.LoginCallback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

class SignInResultCallback implements LoginCallback {

    final SignInClickListener parent;

    SignInResultCallback(SignInClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object result) {
        parent.button.setProgress(100);
        ArrayList<HashMap<String, Object>> arr = (ArrayList<HashMap<String, Object>>)result;
        // Only the first map of the returned list is examined, so an empty list throws.
        HashMap<String, Object> resp = arr.get(0);
        boolean success = (Boolean)resp.get("result");
        if (!success) {
            parent.button.setEnabled(true);
            byte[] errorBytes = (byte[])resp.get("result_text");
            String error = ForumApi.decodeText(errorBytes);
            Toast.makeText(parent.activity.activity, error, Toast.LENGTH_SHORT).show();
        } else {
            SharedPreferences prefs = parent.activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Keys carry the forum id as a suffix, so with id 1 they become username1 and
            // password1, giving one pair per forum.
            editor.putString("username"+parent.activity.forumId, parent.activity.usernameField.getText().toString());
            editor.putString("password"+parent.activity.forumId, parent.activity.passwordField.getText().toString());
            editor.commit();
            // These entries record the forum id, site URL and name this login was made against.
            editor.putString("main", parent.activity.forumId);
            editor.putString("mainurl", parent.activity.siteUrl);
            editor.putString("forumname", parent.activity.forumName);
            editor.commit();

            // The login screen is not finished, so it stays on the back stack beneath the main
            // screen.
            Intent intent = new Intent(parent.activity, MainActivity.class);
            parent.activity.startActivity(intent);
        }
    }
}
