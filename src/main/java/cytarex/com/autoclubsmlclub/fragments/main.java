/*
 * Home fragment. It shows the stored forum name and, when a main forum URL is stored, logs in to
 * that forum with the credentials saved for it. ProfileLoadCallback receives the login result
 * together with this fragment, the view, the avatar view, the ForumApi instance, the forum id, the
 * url and the preferences.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.api.ForumApi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class main extends android.support.v4.app.Fragment {
    private String firstArgument;
    private String secondArgument;

    /**
     * Only cleared in onDetach; nothing here assigns it.
     */
    private ExtraMarker callbacks;

    /**
     * Views found in onViewCreated and held as package fields of the fragment that is passed to
     * ProfileLoadCallback.
     */
    TextView topicCountView;
    TextView postCountView;
    CircularProgressBar postsProgress;
    CircularProgressBar topicsProgress;
    CircularProgressBar karmaProgress;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_main, viewGroup, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them, both fields stay null.
        if (getArguments() != null) {
            firstArgument = getArguments().getString("param1");
            secondArgument = getArguments().getString("param2");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        postsProgress = view.findViewById(R.id.propProgress1);
        topicsProgress = view.findViewById(R.id.propProgress2);
        karmaProgress = view.findViewById(R.id.propProgress3);
        postCountView = view.findViewById(R.id.count1);
        topicCountView = view.findViewById(R.id.count2);
        final CircularImageView avatarView = view.findViewById(R.id.avatarimage);
        final SharedPreferences userInfo = getActivity().getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Each of these three keys falls back to an empty string when missing.
        String mainForumId = userInfo.getString("main", "");
        final String mainUrl = userInfo.getString("mainurl", "");
        final String forumName = userInfo.getString("forumname", "");
        TextView forumNameView = view.findViewById(R.id.count3);
        forumNameView.setText(forumName);
        ForumApi forumApi = new ForumApi();
        // Login is only sent when a main URL has been stored.
        if(!"".equals(mainUrl)) {
            // Credentials use the same per-forum keys that ForumItemClickListener checks, for
            // example "username7" and "password7" for main forum "7". Missing ones are sent as
            // empty strings.
            forumApi.login(mainUrl, userInfo.getString("username" + mainForumId, ""), userInfo.getString("password" + mainForumId, ""), new ProfileLoadCallback(this, view, avatarView, forumApi, mainForumId, mainUrl, userInfo));
        }
    }
}
