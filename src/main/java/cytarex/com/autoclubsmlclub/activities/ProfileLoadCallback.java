/*
 * Handles the response of a profile request for the user profile screen. It shows a failed result
 * as a toast, then shows the author's display name with any e-mail on a second line. It loads the
 * avatar when a URL is given, and only then makes the floating button open the message dialog. The
 * stored views, API and profile are reached later by MessageClickListener and SendClickListener
 * through this object.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.api.ForumApi;
import cytarex.com.autoclubsmlclub.api.ResultCallback;

import android.widget.TextView;
import android.widget.Toast;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.melnykov.fab.FloatingActionButton;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

class ProfileLoadCallback implements ResultCallback {

    final TextView nameView;
    final CircularImageView avatarView;
    final FloatingActionButton fabButton;
    final ForumApi api;
    final UserProfile profile;

    ProfileLoadCallback(UserProfile profile, TextView nameView, CircularImageView avatarView, FloatingActionButton fabButton, ForumApi api) {
        this.profile = profile;
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.fabButton = fabButton;
        this.api = api;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a string-keyed map.
        HashMap<String, Object> response = (HashMap<String, Object>) result;

        // A false result only adds a toast, so the name and button are still set up after a
        // failure.
        if (response.containsKey("result")) {
            boolean success = (Boolean) response.get("result");
            if (!success) {
                byte[] errText = (byte[]) response.get("result_text");
                String err = ForumApi.decodeText(errText);
                Toast.makeText(profile.self, err, Toast.LENGTH_LONG).show();
            }
        }
        // With an empty default, a response without e-mail shows the name followed by a blank
        // line.
        String mail = "";
        if (response.containsKey("email")) {
            byte[] mailBytes = (byte[]) response.get("email");
            mail = ForumApi.decodeText(mailBytes);
        }
        String fmt = ForumApi.formatForDisplay(profile.authorName) + "\n" + mail;

        nameView.setText(fmt);

        if (response.containsKey("icon_url")) {
            String avatarUrl = (String) response.get("icon_url");
            // An empty URL is skipped, and a missing icon_url key also leaves the current avatar
            // image in place.
            if (!"".equals(avatarUrl)) {
                Picasso.with(profile.self)
                        .load(avatarUrl)
                        .into(avatarView);
            }
        }
        // The button is armed only after a response arrives, so it does nothing until the profile
        // has loaded.
        fabButton.setOnClickListener(new MessageClickListener(this));
    }
}
