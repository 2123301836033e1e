// Stand-in for the support library's AppCompatActivity (obfuscated name e): a framework Activity
// whose toolbar becomes the action bar, with the bar and fragment lookups under the obfuscated names.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class e extends Activity {
    private a bar;
    private FragmentManager fragments;

    // setSupportActionBar: the toolbar acts as this activity's action bar.
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    // getSupportActionBar.
    public a j() {
        if (bar == null)
            bar = new a(this);
        return bar;
    }

    // getSupportFragmentManager.
    public FragmentManager h() {
        if (fragments == null)
            fragments = new FragmentManager(this);
        return fragments;
    }
}
