/*
 * Returns the main screen to its first view: it shows child 0 of the view animator, restores the
 * app-name title, closes the drawer and marks drawer item 0 as selected.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.R;

import android.view.View;

class HomeClickListener implements View.OnClickListener{

    final MainActivity activity;


    HomeClickListener(MainActivity mainActivity){
        activity = mainActivity;
    }
    @Override
    public void onClick(View v) {
        activity.viewAnimator.setDisplayedChild(0);
        activity.toolbar.setTitle(activity.getString(R.string.app_name));
        activity.drawerFragment.closeDrawer();
        activity.drawerFragment.onItemSelected(0);

    }
}
