/*
 * Receives the first page of topics for a section tapped in the sections list. On success it
 * pushes the page and the section's child sections onto the fragment's forumModel, shows them
 * through showTopicList and moves the animator to the topic list, child 3. On a refusal it only
 * hides the indicators and shows the server's text.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.api.ForumApi;
import cytarex.com.autoclubsmlclub.api.TopicCallback;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.HashMap;

class ForumLoadCallback implements TopicCallback {

    final ForumClickListener sectionClick;
    final HashMap section;
    final String sectionId;
    final ProgressBar loadingIndicator;

    ForumLoadCallback(ForumClickListener sectionClick, HashMap section, String sectionId, ProgressBar loadingIndicator) {
        this.sectionClick = sectionClick;
        this.section = section;
        this.sectionId = sectionId;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public void onResult(Object o) {
        // Progress is set to full before the refusal check, so it happens in both branches.
        sectionClick.fragment.progressBar.setProgressWithAnimation(100);
        // A failed call ends the loading and shows the server's text; the sections stay shown.
        if (ForumApi.refused(o)) {
            loadingIndicator.setVisibility(View.INVISIBLE);
            sectionClick.fragment.progressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(sectionClick.fragment.getActivity(), ForumApi.refusalText(o), Toast.LENGTH_LONG).show();
            return;
        }
        Object[] topicArray;
        Object[] childArray;
        int pages;
        // Integer division by 30: 95 topics give 3, and fewer than 30 give 0.
        pages = (Integer) ((HashMap) o).get("total_topic_num") / 30;
        topicArray = (Object[]) ((HashMap) o).get("topics");
        // Child sections come from the map of the tapped section, not from the response.
        childArray = (Object[]) section.get("child");
        sectionClick.fragment.navDepth = sectionClick.fragment.forumModel.add(topicArray, childArray, sectionId);
        sectionClick.fragment.showTopicList(topicArray, childArray, 0, pages, sectionId);
        loadingIndicator.setVisibility(View.INVISIBLE);
        // navLevel matches the displayed child, so goBack starts from level 3.
        sectionClick.fragment.forumsAnimator.setDisplayedChild(3);
        sectionClick.fragment.navLevel = 3;

        sectionClick.fragment.progressBar.setVisibility(View.INVISIBLE);
    }
}
