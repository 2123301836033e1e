package cytarex.com.autoclubsmlclub.fragments;

import android.view.View;

/**
 * The toolbar navigation button only calls goBack on the fragment and does not reload by itself.
 */
class GoBackClickListener implements View.OnClickListener {

    final ForumsFragment fragment;
    GoBackClickListener(ForumsFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.goBack();
    }
}
