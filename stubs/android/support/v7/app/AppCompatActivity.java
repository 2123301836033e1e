// Stand-in for android.support.v7.app.AppCompatActivity (Android support library): a framework
// Activity whose toolbar becomes the action bar, with the support action bar and fragment manager.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
    private ActionBar bar;
    private FragmentManager fragments;

    // The toolbar acts as this activity's action bar.
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        if (bar == null)
            bar = new ActionBar(this);
        return bar;
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null)
            fragments = new FragmentManager(this);
        return fragments;
    }
}
