package cytarex.com.autoclubsmlclub.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Opens login for the tapped forum, with its id, link and name read from the stored JSON.
 */
class ForumClickListener implements AdapterView.OnItemClickListener{

    final ForumsLoadCallback owner;

    ForumClickListener(ForumsLoadCallback callback){
        owner = callback;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            JSONArray j = owner.activity.forumsJson.getJSONArray("forums");
            String forumid = j.getJSONObject(i).getString("forumid");
            String url = j.getJSONObject(i).getString("forum_xml_href");
            String name = j.getJSONObject(i).getString("forum_name");
            Intent callMainIntent = new Intent(owner.activity, login.class);
            // The "main" flag tells login which screen it was opened from.
            callMainIntent.putExtra("flag", "main");
            callMainIntent.putExtra("forumid", forumid);
            callMainIntent.putExtra("url", url);
            callMainIntent.putExtra("forumname", name);
            owner.activity.startActivity(callMainIntent);

        } catch (JSONException e) {
        }
    }
}
