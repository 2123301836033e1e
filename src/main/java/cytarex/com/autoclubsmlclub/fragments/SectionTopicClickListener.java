/*
 * Turns a tap in the topic list into either a request for a child section's topics or a topic
 * screen. Each instance keeps the page and section id that showTopicList gave it. It reads the
 * fragment's childSections and topicItems, which showTopicList set for the same list.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.activities.messages;
import cytarex.com.autoclubsmlclub.adapter.RecyclerItemClickListener;
import cytarex.com.autoclubsmlclub.api.ForumApi;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import java.util.HashMap;

/**
 * Handles a tap in the topic list. Positions below childSections.length open a child section, and
 * the rest open topics.
 */
class SectionTopicClickListener implements RecyclerItemClickListener {
    final ForumsFragment fragment;

    final String sectionId;
    /**
     * Sent as the page of the child section's request, and passed on to SectionTopicsLoadCallback,
     * which shows the child's list with it.
     */
    final int page;

    SectionTopicClickListener(ForumsFragment fragment, int page, String sectionId) {
        this.fragment = fragment;
        this.page = page;
        this.sectionId = sectionId;
    }

    @Override
    public void onItemClick(View view, final int position) {
        fragment.topicsPrimary.setVisibility(View.VISIBLE);
        if (fragment.childSections != null) {
            // Child sections come first in the list, topics follow them
            if (fragment.childSections.length > position) {
                // Example: with 2 child sections, positions 0 and 1 open children, and position 4
                // opens topicItems[2].
                final HashMap currentSection = (HashMap) fragment.childSections[position];
                final String childSectionId = (String) currentSection.get("forum_id");
                // The activity's ProgressBar2 stays visible until SectionTopicsLoadCallback hides
                // it.
                final ProgressBar loadingIndicator = fragment.mainActivity.findViewById(R.id.ProgressBar2);
                loadingIndicator.setVisibility(View.VISIBLE);
                fragment.forumApi.fetchTopicPage(childSectionId, page, new SectionTopicsLoadCallback(this, loadingIndicator, currentSection, childSectionId));
            } else {
                Intent intent = new Intent(fragment.getActivity(), messages.class);
                // Extras for the topic screen: topic_id, the site url, forumid of the forum list
                // entry, forum_id of the current section, the title decoded from its raw bytes by
                // ForumApi.decodeText, and total_post_num.
                intent.putExtra("topic_id", (String) ((HashMap) fragment.topicItems[position - fragment.childSections.length]).get("topic_id"));
                intent.putExtra("url", fragment.xmlSiteUrl);
                intent.putExtra("forumid", fragment.forumId);
                intent.putExtra("forum_id", fragment.sectionId);
                intent.putExtra("topic_title", ForumApi.decodeText((byte[]) ((HashMap) fragment.topicItems[position - fragment.childSections.length]).get("topic_title")));
                intent.putExtra("total_post_num", (Integer) ((HashMap) fragment.topicItems[position - fragment.childSections.length]).get("total_post_num"));
                fragment.startActivity(intent);
            }
        } else {
            // With no child sections, the position indexes topicItems directly.
            Intent intent = new Intent(fragment.getActivity(), messages.class);
            intent.putExtra("topic_id", (String) ((HashMap) fragment.topicItems[position]).get("topic_id"));
            intent.putExtra("url", fragment.xmlSiteUrl);
            intent.putExtra("forumid", fragment.forumId);
            intent.putExtra("forum_id", fragment.sectionId);
            intent.putExtra("topic_title", ForumApi.decodeText((byte[]) ((HashMap) fragment.topicItems[position]).get("topic_title")));
            intent.putExtra("total_post_num", (Integer) ((HashMap) fragment.topicItems[position]).get("total_post_num"));
            fragment.startActivity(intent);
        }
    }

    /**
     * Long presses do nothing.
     */
    @Override
    public void onItemLongClick(View view, int position) {

    }
}
