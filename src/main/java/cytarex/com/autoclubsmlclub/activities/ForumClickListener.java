/*
 * Opens the login screen for the tapped forum. The row position indexes the "forums" array that
 * the forums activity kept from its last load, and that entry's id, XML href and name go into the
 * intent with the flag "main".
 */
package cytarex.com.autoclubsmlclub.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONArray;
import org.json.JSONException;

class ForumClickListener implements AdapterView.OnItemClickListener{

    final ForumsLoadCallback owner;

    ForumClickListener(ForumsLoadCallback callback){
        owner = callback;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            // Row order must match the array order, which ForumsLoadCallback keeps by building
            // rows in array order; a missing key ends in the empty catch and no screen opens.
            JSONArray forums = owner.activity.forumsJson.getJSONArray("forums");
            String forumid = forums.getJSONObject(position).getString("forumid");
            String url = forums.getJSONObject(position).getString("forum_xml_href");
            String name = forums.getJSONObject(position).getString("forum_name");
            Intent loginIntent = new Intent(owner.activity, login.class);
            loginIntent.putExtra("flag", "main");
            loginIntent.putExtra("forumid", forumid);
            loginIntent.putExtra("url", url);
            loginIntent.putExtra("forumname", name);
            owner.activity.startActivity(loginIntent);

        } catch (JSONException e) {
        }
    }
}
