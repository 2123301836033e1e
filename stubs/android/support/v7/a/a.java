// Stand-in for the support library's ActionBar (obfuscated name a): hands on to the framework
// action bar of the activity (the toolbar set by e.a(Toolbar)).
package android.support.v7.a;

import android.app.Activity;

public class a {
    private final Activity activity;

    a(Activity activity) {
        this.activity = activity;
    }

    // setDisplayShowHomeEnabled.
    public void a(boolean showHome) {
        activity.getActionBar().setDisplayShowHomeEnabled(showHome);
    }

    // setDisplayHomeAsUpEnabled.
    public void b(boolean showHomeAsUp) {
        activity.getActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    // setHomeButtonEnabled.
    public void c(boolean enabled) {
        activity.getActionBar().setHomeButtonEnabled(enabled);
    }

    // setTitle.
    public void a(CharSequence title) {
        activity.getActionBar().setTitle(title);
    }

    // setSubtitle; null clears it.
    public void b(CharSequence subtitle) {
        activity.getActionBar().setSubtitle(subtitle);
    }
}
