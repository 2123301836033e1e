/*
 * Receives the topics of a child section opened from the topic list. It hides the loading
 * indicator first in either case. On success it pushes the page onto forumModel and shows it with
 * the page of the clicking listener.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.api.ForumApi;
import cytarex.com.autoclubsmlclub.api.TopicCallback;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.HashMap;

class SectionTopicsLoadCallback implements TopicCallback {
    final SectionTopicClickListener clickListener;
    final ProgressBar progress;
    final HashMap section;
    final String sectionId;

    SectionTopicsLoadCallback(SectionTopicClickListener clickListener, ProgressBar progress, HashMap section, String sectionId) {
        this.clickListener = clickListener;
        this.progress = progress;
        this.section = section;
        this.sectionId = sectionId;
    }

    @Override
    public void onResult(Object o) {
        progress.setVisibility(View.INVISIBLE);
        // A failed call shows the server's text; the page shown stays.
        if (ForumApi.refused(o)) {
            Toast.makeText(clickListener.fragment.getActivity(), ForumApi.refusalText(o), Toast.LENGTH_LONG).show();
            return;
        }
        Object[] topicArray = (Object[]) ((HashMap) o).get("topics");
        // Child sections come from the tapped child's map, not from the response.
        Object[] childArray = (Object[]) section.get("child");
        // The label stored is this sub-forum's id, sectionId. goBack uses this label when it
        // restores the page.
        clickListener.fragment.navDepth = clickListener.fragment.forumModel.add(topicArray, childArray, sectionId);
        // Integer division by 30 as in the other loaders: 61 topics give 2 pages.
        int pages = (Integer) ((HashMap) o).get("total_topic_num") / 30;
        clickListener.fragment.showTopicList(topicArray, childArray,
                clickListener.page, pages, sectionId);

    }
}
