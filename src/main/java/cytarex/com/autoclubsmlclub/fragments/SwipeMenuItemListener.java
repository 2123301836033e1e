/*
 * Handles taps on a ForumsFragment row's swipe menu. Index 0 is the only item
 * LoginSwipeMenuCreator adds, and tapping it opens the login activity for that row's forum.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.activities.login;

import android.content.Intent;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import org.json.JSONException;

class SwipeMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {

    final ForumsFragment fragment;
    SwipeMenuItemListener(ForumsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                Intent loginActivity = new Intent(fragment.getActivity(), login.class);
                try {
                    // The row position indexes the forums array in forumsJson, so the list order
                    // must match that array. forumId is stored on the fragment before login
                    // starts; if the lookup throws, neither the extra nor forumId is set and only
                    // the forum-error toast appears.
                    loginActivity.putExtra("forumid", fragment.forumsJson.getJSONArray("forums").getJSONObject(position).getString("forumid"));
                    fragment.forumId = fragment.forumsJson.getJSONArray("forums").getJSONObject(position).getString("forumid");
                    loginActivity.putExtra("url", fragment.xmlSiteUrl);
                    fragment.startActivity(loginActivity);

                } catch (JSONException e) {
                    Toast.makeText(fragment.mainActivity.getBaseContext(), "Ошибка форума", Toast.LENGTH_SHORT).show();
                }

                break;
        }
        return false;
    }
}
