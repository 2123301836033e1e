// Stand-in for android.support.v4.app.Fragment (Android support library): a framework Fragment.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
