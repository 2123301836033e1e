/*
 * Shows the top-level forum sections once they load. It fills supersectionsList, switches
 * forumsAnimator to child 1, records navLevel 1 and hides both progress indicators.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.api.ForumCallback;

import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

class SectionsCallback implements ForumCallback {

    final ForumsFragment fragment;
    SectionsCallback(ForumsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ArrayList sections) {
        fragment.progressBar.setProgressWithAnimation(100);
        ArrayAdapter<String> listAdapter;
        // Any exception silently stops the remaining steps. The progress bar then stays filled,
        // the progress views keep their current visibility, and the animator stays on its previous
        // child.
        try {
            listAdapter =  new ArrayAdapter<String>(fragment.rootView.getContext(),
                    R.layout.supersections_row, sections);
            fragment.supersectionsList.setAdapter(listAdapter);

            fragment.forumsAnimator.setDisplayedChild(1);
            fragment.navLevel = 1;
            fragment.progressBar.setVisibility(View.INVISIBLE);
            fragment.welcomeProgress.setVisibility(View.INVISIBLE);
        } catch (Exception ex) {}
    }
}
