/*
 * Receives the supersection names requested by ForumItemClickListener, shows them in the
 * supersections list, keeps the animator and navLevel at 1 and hides the progress bar.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.api.ForumCallback;

import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

class SupersectionsCallback implements ForumCallback {

    final ForumItemClickListener parent;

    SupersectionsCallback(ForumItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(ArrayList sections) {
        parent.fragment.progressBar.setProgressWithAnimation(100);
        // Any exception from these steps is dropped. If it comes before the last step, the
        // progress bar stays visible.
        try {
            parent.fragment.supersectionsList.setAdapter(
                    new ArrayAdapter(parent.fragment.rootView.getContext(), R.layout.supersections_row, sections));
            parent.fragment.forumsAnimator.setDisplayedChild(1);
            parent.fragment.navLevel = 1;

            parent.fragment.progressBar.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }
    }
}
