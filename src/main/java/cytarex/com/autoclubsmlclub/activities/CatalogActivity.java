/*
 * Shows the catalog layout, makes its toolbar the action bar, and hands taps on the toolbar's
 * navigation icon to a CatalogBackListener built with this activity.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.R;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;

public class CatalogActivity extends ActionBarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new CatalogBackListener(this));
    }



}
