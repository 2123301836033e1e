package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.R;

import android.os.Bundle;
import android.support.v7.a.ah;
import android.support.v7.widget.Toolbar;

public class CatalogActivity extends ah {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        // The toolbar is set up first, so this listener is attached to its navigation button.
        toolbar.setNavigationOnClickListener(new CatalogBackListener(this));
    }



}
