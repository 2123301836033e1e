package cytarex.com.autoclubsmlclub.fragments;

import android.view.View;

/**
 * Toolbar navigation goes back one level.
 */
class NavigationClickListener2 implements View.OnClickListener {
    final ForumItemClickListener parent;

    NavigationClickListener2(ForumItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.goBack();
    }
}
