// Stand-in for android.support.v4.app.FragmentManager (Android support library): finds fragments
// through the activity's framework FragmentManager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentManager {
    private final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public android.app.Fragment findFragmentById(int id) {
        return activity.getFragmentManager().findFragmentById(id);
    }
}
