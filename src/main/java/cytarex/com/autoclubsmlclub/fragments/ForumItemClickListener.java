/*
 * Handles a tap on a row of the forum list. It reads the forumid and forum_xml_href of the
 * matching entry in the fragment's forumsJson, then checks the shared preferences for a stored
 * username for that forum. If one is stored, it moves the forum animator to child 1, shows an
 * empty supersection list and sends two requests: the config, whose callback sets the engine
 * flags, and the forum list, whose callback fills the supersections. If none is stored, it opens
 * the login screen for that forum instead.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.activities.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

class ForumItemClickListener implements AdapterView.OnItemClickListener {
    final ForumsFragment fragment;
    /**
     * Empty backing list for the first adapter. SupersectionsCallback replaces the adapter once
     * the names arrive.
     */
    List supersectionsData;
    final SharedPreferences preferences;

    ForumItemClickListener(ForumsFragment fragment, SharedPreferences preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        try {
            // forumId and xmlSiteUrl are written before the credential check, so both branches and
            // all later requests use the tapped forum. If either key is missing, the outer catch
            // ends the handler before anything else changes.
            fragment.forumId = fragment.forumsJson.getJSONArray("forums").getJSONObject(position).getString("forumid");
            fragment.xmlSiteUrl = fragment.forumsJson.getJSONArray("forums").getJSONObject(position).getString("forum_xml_href");
            // Credentials are stored per forum, for example under "username7" for forumid "7".
            boolean hasCredentials = preferences.contains("username" + fragment.forumId);
            if(hasCredentials) {
                fragment.progressBar.setProgressWithAnimation(20);
                fragment.progressBar.setVisibility(View.VISIBLE);
                fragment.supersectionsList = fragment.rootView.findViewById(R.id.listsupersections);
                supersectionsData = new ArrayList<String>();
                fragment.supersectionsList.setAdapter(new ArrayAdapter(fragment.rootView.getContext(), R.layout.supersections_row, supersectionsData));
                fragment.navLevel = 1;
                fragment.forumsAnimator.setDisplayedChild(1);
                fragment.ntb.setVisibility(View.VISIBLE);
                fragment.forumApi.fetchConfig(fragment.xmlSiteUrl, new ForumVersionCallback(this));
                fragment.forumApi.fetchForumList(fragment.xmlSiteUrl, new SupersectionsCallback(this));
                fragment.mainActivity.getSupportActionBar().setTitle(fragment.getString(R.string.app_name));
                try {
                    // The name lookup has its own try, so a missing forum_name leaves the subtitle
                    // as it was and the remaining steps still run.
                    String forumName = fragment.forumsJson.getJSONArray("forums").getJSONObject(position).getString("forum_name");
                    fragment.mainActivity.getSupportActionBar().setSubtitle(forumName);
                } catch (JSONException e) {
                }
                fragment.mainActivity.drawerFragment.showBackButton();
                // From here on, the toolbar arrow runs goBack instead of the listener that
                // onViewCreated set.
                fragment.mainActivity.toolbar.setNavigationOnClickListener(new ForumsNavigationClickListener(this));

                fragment.mainActivity.drawerFragment.showBackButton();
            } else {
                Intent intent = new Intent(fragment.getActivity(), login.class);
                intent.putExtra("forumid", fragment.forumId);
                intent.putExtra("url", fragment.xmlSiteUrl);
                fragment.startActivity(intent);
            }
        } catch (Exception e1) {
        }
    }
}
