/*
 * Handles a tap on a supersection. It fills the sections list with the names of that
 * supersection's children from forumApi.cachedChildren, keeps their maps in currentSections for
 * ForumClickListener, and moves the animator and navLevel to 2.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.R;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.HashMap;

class SupersectionClickListener implements AdapterView.OnItemClickListener {
    final ForumsFragment fragment;

    SupersectionClickListener(ForumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.sectionsList.setAdapter(new ArrayAdapter(fragment.rootView.getContext(), R.layout.supersections_row, fragment.forumApi.extractForumNames((HashMap) fragment.forumApi.cachedChildren[position])));
        // The row position in sectionsList is the index ForumClickListener uses into this array.
        fragment.currentSections = fragment.forumApi.getChildArray((HashMap) fragment.forumApi.cachedChildren[position]);
        fragment.mainActivity.drawerFragment.showBackButton();
        fragment.navLevel = 2;
        fragment.forumsAnimator.setDisplayedChild(2);
        fragment.progressBar.setVisibility(View.INVISIBLE);
    }
}
