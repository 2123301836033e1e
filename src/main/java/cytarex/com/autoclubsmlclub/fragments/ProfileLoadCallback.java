/*
 * Handles the result passed to this LoginCallback and fills the main fragment's profile views plus
 * views found in the activity. A failed result only shows the server's result_text as a toast. A
 * successful one sets the name, user type, email, avatars, progress bars and post count. When a
 * user_id is present, it then starts a second request, and ProfileTopicCountCallback writes that
 * request's topic count back through this object's fragment field.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.api.ForumApi;
import cytarex.com.autoclubsmlclub.api.LoginCallback;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import me.itangqi.waveloadingview.WaveLoadingView;

class ProfileLoadCallback implements LoginCallback {

    final main fragment;
    final View rootView;
    final CircularImageView avatarView;
    final ForumApi profileLoader;
    /**
     * forumId, siteUrl and preferences are kept only to build the follow-up participated-topics
     * request.
     */
    final String forumId;
    final String siteUrl;
    final SharedPreferences preferences;

    ProfileLoadCallback(main fragment, View rootView, CircularImageView avatarView, ForumApi profileLoader, String forumId, String siteUrl, SharedPreferences preferences)
    {
        this.fragment = fragment;
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.profileLoader = profileLoader;
        this.forumId = forumId;
        this.siteUrl = siteUrl;
        this.preferences = preferences;
    }

    @Override
    public void onResult (Object object)
    {
        ArrayList resultArray = (ArrayList) object;
        // Only the first list element is read. It is a HashMap holding a Boolean result flag and
        // byte-array text fields, so an empty list throws IndexOutOfBoundsException here.
        HashMap zeroUserData = (HashMap) resultArray.get(0);
        if (!((Boolean)zeroUserData.get("result")))
        {
            String resultText = ForumApi.decodeText((byte[])(zeroUserData.get("result_text")));
            Toast toast = Toast.makeText(fragment.getActivity(), resultText, Toast.LENGTH_LONG);
            toast.show();
        }
        else
        {
            TextView profileName = rootView.findViewById(R.id.tvMyname);
            String username = ForumApi.decodeText((byte[])(zeroUserData.get("username")));
            String userTypeRaw = ForumApi.decodeText((byte[])(zeroUserData.get("user_type")));
            String userEmailRaw = ForumApi.decodeText((byte[])(zeroUserData.get("email")));
            profileName.setText(username + '\n' + userTypeRaw);
            String avatarURLRaw = (String)zeroUserData.get("icon_url");
            // The avatar loads only when icon_url differs from the empty string. The same URL
            // feeds both the profile image and imgAvatar below.
            if (!"".equals(avatarURLRaw))
                Picasso.with(fragment.getContext()).load(avatarURLRaw).into(avatarView);
            fragment.postsProgress.setProgressWithAnimation(100);
            fragment.topicsProgress.setProgressWithAnimation(100);
            fragment.karmaProgress.setProgressWithAnimation(100);
            WaveLoadingView progressWave = rootView.findViewById(R.id.progressWave);
            progressWave.setProgressValue(-5);
            // These three views are looked up in the activity rather than in rootView, so they lie
            // outside this fragment's layout.
            TextView txtUsername = fragment.getActivity().findViewById(R.id.txtUsername);
            TextView txtUserEmail = fragment.getActivity().findViewById(R.id.txtUserEmail);
            ImageView userAvatar = fragment.getActivity().findViewById(R.id.imgAvatar);
            txtUserEmail.setText(userEmailRaw);
            txtUsername.setText(username);
            if (!"".equals(avatarURLRaw))
                Picasso.with(fragment.getContext()).load(avatarURLRaw).into(userAvatar);

            if (zeroUserData.containsKey("post_count"))
                fragment.postCountView.setText(String.valueOf((Integer)zeroUserData.get("post_count")));
            if (zeroUserData.containsKey("user_id"))
                profileLoader.fetchParticipatedWithCredentials(fragment.getActivity(), forumId, siteUrl, preferences.getString("username" + forumId, "").getBytes(), (String)zeroUserData.get("user_id"), new ProfileTopicCountCallback(this));
        }
    }
}
