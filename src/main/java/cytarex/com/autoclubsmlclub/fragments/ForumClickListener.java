package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.R;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import java.util.HashMap;

/**
 * Opening a section loads its first topic page.
 */
class ForumClickListener implements AdapterView.OnItemClickListener {
    final ForumsFragment fragment;

    ForumClickListener(ForumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, final int position, long id) {
        // Loads the first page of topics of the selected section
        fragment.progressBar.setVisibility(View.VISIBLE);
        final ProgressBar loadingIndicator = fragment.mainActivity.findViewById(R.id.ProgressBar2);
        loadingIndicator.setVisibility(View.VISIBLE);
        fragment.mainActivity.drawerFragment.showBackButton();
        // currentSections has to be set by SupersectionClickListener before this runs, or the
        // lookup fails.
        final HashMap currentSection = (HashMap) fragment.currentSections[position];

        String sectionId = (String) currentSection.get("forum_id");

        fragment.forumApi.fetchTopicPage(sectionId, 0, new ForumLoadCallback(this, currentSection, sectionId, loadingIndicator));
    }
}
