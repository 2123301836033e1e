// Stand-in for the support library's FragmentManager (obfuscated name x): finds fragments through
// the activity's framework FragmentManager.
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;

public class x {
    private final Activity activity;

    public x(Activity activity) {
        this.activity = activity;
    }

    // findFragmentById.
    public Fragment a(int id) {
        return activity.getFragmentManager().findFragmentById(id);
    }
}
