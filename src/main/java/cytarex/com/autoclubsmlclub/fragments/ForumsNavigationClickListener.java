/*
 * Runs the fragment's goBack when the toolbar navigation button is tapped, the same step as the
 * back key.
 */
package cytarex.com.autoclubsmlclub.fragments;

import android.view.View;

class ForumsNavigationClickListener implements View.OnClickListener {
    final ForumItemClickListener parent;

    ForumsNavigationClickListener(ForumItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.goBack();
    }
}
