package cytarex.com.autoclubsmlclub.fragments;

import android.view.View;

/**
 * The refresh button only calls goBack on the fragment and does not reload by itself.
 */
class RefreshClickListener implements View.OnClickListener {

    final ForumsFragment fragment;
    RefreshClickListener(ForumsFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.goBack();
    }
}
