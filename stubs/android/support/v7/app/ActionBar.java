// Stand-in for android.support.v7.app.ActionBar (Android support library): hands on to the
// framework action bar of the activity (the toolbar set by AppCompatActivity.setSupportActionBar).
package android.support.v7.app;

import android.app.Activity;

public class ActionBar {
    private final Activity activity;

    ActionBar(Activity activity) {
        this.activity = activity;
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        activity.getActionBar().setDisplayShowHomeEnabled(showHome);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        activity.getActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setHomeButtonEnabled(boolean enabled) {
        activity.getActionBar().setHomeButtonEnabled(enabled);
    }

    public void setTitle(CharSequence title) {
        activity.getActionBar().setTitle(title);
    }

    // null clears the subtitle.
    public void setSubtitle(CharSequence subtitle) {
        activity.getActionBar().setSubtitle(subtitle);
    }
}
