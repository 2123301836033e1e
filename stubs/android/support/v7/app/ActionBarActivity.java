// Stand-in for android.support.v7.app.ActionBarActivity (Android support library): the same as the
// AppCompatActivity stand-in.
package android.support.v7.app;

public class ActionBarActivity extends AppCompatActivity {
}
