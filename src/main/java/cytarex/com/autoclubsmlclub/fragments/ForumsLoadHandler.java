/*
 * Turns a forum list reply into the forums screen. onFinished parses the JSON string and reads its
 * "forums" array. For each entry it collects the name, the logo and whether the preferences hold a
 * "username"+forumid key, then hands these three lists to a ForumsAdapter on fragment.forumList.
 * On success it stops the swipe refresh, hides the progress bar and shows child 0 of the
 * ViewAnimator. A JSONException instead shows a toast with the error and switches to child 1.
 * onProgress passes upload progress to the circular bar.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.activities.MainActivity;
import cytarex.com.autoclubsmlclub.adapter.ForumsAdapter;
import cytarex.com.autoclubsmlclub.api.UploadListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ForumsLoadHandler implements UploadListener {
    final MainActivity activity;
    final CircularProgressBar progressBar;
    final SharedPreferences preferences;
    final ForumsFragment fragment;
    final ViewAnimator viewAnimator;

    ForumsLoadHandler(ForumsFragment fragment, SharedPreferences preferences, CircularProgressBar progressBar, ViewAnimator viewAnimator, MainActivity activity) {
        this.fragment = fragment;
        this.preferences = preferences;
        this.progressBar = progressBar;
        this.viewAnimator = viewAnimator;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Toast.makeText(activity.getBaseContext(), "Ошибка сервера", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onProgress(Integer v) {
        progressBar.setProgressWithAnimation(v);
    }

    @Override
    public void onFinished(String result) {
            try {
                fragment.swipeRefreshLayout.setRefreshing(false);
                // The parsed object is stored on the fragment before any key is read, so
                // fragment.forumsJson holds the reply even when a later missing key throws.
                fragment.forumsJson = new JSONObject(result);
                List<String> forum_names = new ArrayList<>();
                List<String> forum_logos = new ArrayList<>();
                List<Boolean> forum_registered = new ArrayList<>();
                JSONArray jsonarray = fragment.forumsJson.getJSONArray("forums");
                for (int i = 0; i < jsonarray.length(); i++) {
                    forum_names.add(jsonarray.getJSONObject(i).getString("forum_name"));
                    forum_logos.add(jsonarray.getJSONObject(i).getString("forum_logo"));
                    // A forum counts as registered when a username was saved under its id; for
                    // forumid "7" the key is "username7". Each loop pass adds exactly one value to
                    // each list, which keeps the three lists aligned by index for the adapter.
                    if (preferences.contains("username" + jsonarray.getJSONObject(i).getString("forumid"))) {
                        forum_registered.add(true);
                    } else {
                        forum_registered.add(false);
                    }
                }

                fragment.getActivity().getSharedPreferences("userdata", Context.MODE_PRIVATE);

                ForumsAdapter adapter = new ForumsAdapter(fragment.getActivity(), forum_names, forum_logos, forum_registered);
                fragment.forumList.setAdapter(adapter);
                progressBar.setVisibility(View.INVISIBLE);
                viewAnimator.setDisplayedChild(0);
            } catch (JSONException e) {
                Toast.makeText(activity.getBaseContext(), "Ошибка сервера " + e.toString(), Toast.LENGTH_LONG).show();
                viewAnimator.setDisplayedChild(1);
            }
    }
}
