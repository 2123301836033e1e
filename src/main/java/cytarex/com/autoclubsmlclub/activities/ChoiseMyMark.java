/*
 * Lets the user pick their car's brand from a grid. CarBrandAdapter supplies the cells, the grid
 * gets an overscroll effect, and MarkItemClickListener, given this activity, handles a tap on a
 * cell.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.adapter.CarBrandAdapter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.GridView;

public class ChoiseMyMark extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_choise_my_mark);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        // Make sure the toolbar exists in the activity and is not null
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Марка Вашего авто");
        GridView gridview = findViewById(R.id.gridview);
        me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpOverScroll(gridview);
        gridview.setAdapter(new CarBrandAdapter(this));
        gridview.setOnItemClickListener(new MarkItemClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is answered here with false and is not passed to super, so the default back
        // handling never starts from this key and the screen stays open; every other key goes to
        // the normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return false;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
