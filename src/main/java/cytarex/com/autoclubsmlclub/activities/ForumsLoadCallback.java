/*
 * Turns the server's forum list response into the forums screen. onFinished parses the JSON,
 * stores it on the activity as forumsJson, builds aligned name, logo and subscription lists and
 * binds them to the list view through ForumsAdapter. It then attaches ForumClickListener, which
 * reads the same stored JSON by row position when a forum is tapped. onStart shows a server error
 * toast and onProgress ignores progress.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.adapter.ForumsAdapter;
import cytarex.com.autoclubsmlclub.api.UploadListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the forums JSON into the list and marks forums with a stored "username" + id in the
 * "userdata" preferences as subscribed.
 */
class ForumsLoadCallback implements UploadListener {

    final ForumsList activity;


    ForumsLoadCallback(ForumsList forumsList) {
        activity = forumsList;
    }

    @Override
    public void onStart() {
        // Called when the request fails, with no answer from the server.
        Toast.makeText(activity, "Ошибка сервера", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onProgress(Integer progress) {

    }

    @Override
    public void onFinished(String response) {
        // The list view is looked up and stored before parsing, so the activity holds it even when
        // the response is bad.
        activity.list = activity.findViewById(R.id.listforum);

        try {
            activity.forumsJson = new JSONObject(response);
            List<String> title = new ArrayList<>();
            List<String> forumlogo = new ArrayList<>();
            List<String> forumid = new ArrayList<>();
            List<Boolean> subscribesForums = new ArrayList<>();

            SharedPreferences sharedPreferences = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);

            JSONArray forums = activity.forumsJson.getJSONArray("forums");
            // Entry i of every list comes from forums[i], which keeps the rows aligned with the
            // positions ForumClickListener reads.
            for (int index = 0; index < forums.length(); index++) {
                title.add(forums.getJSONObject(index).getString("forum_name"));
                forumlogo.add(forums.getJSONObject(index).getString("forum_logo"));
                forumid.add(forums.getJSONObject(index).getString("forumid"));
                // Only the presence of the key counts, not its value; forumid 12 is checked as the
                // key "username12".
                if (sharedPreferences.contains("username" + forums.getJSONObject(index).getString("forumid")))
                    subscribesForums.add(true);
                else subscribesForums.add(false);

            }

            ForumsAdapter mainforums = new ForumsAdapter(activity, title, forumlogo,subscribesForums);
            activity.list.setAdapter(mainforums);

            activity.list.setOnItemClickListener(new ForumClickListener(this));
        } catch (JSONException e) {
            // Any malformed response or missing key stops the whole build, so no adapter is set
            // and no rows appear.
            Toast.makeText(activity, "Ошибка сервера " + e.toString(), Toast.LENGTH_LONG).show();

        }
    }
}
