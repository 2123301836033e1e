package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.api.Uploader;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import org.json.JSONObject;

public class ForumsList extends AppCompatActivity {

    ListView list;
    JSONObject forumsJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_forums_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        // Make sure the toolbar exists in the activity and is not null
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Выбор форума");

        Bundle extras = getIntent().getExtras();
        // The mark is "1" when the intent carries no mark extra. The intent must still carry
        // extras, or the lookup below fails.
        String mark = "1";

        if (extras.containsKey("mark")) {
            mark = extras.getString("mark");
        }

        // Loads the sources for the chosen mark. The result arrives later in ForumsLoadCallback.
        Uploader.upload(getString(R.string.domen) + "sources/"+mark, null, null, new ForumsLoadCallback(this));



    }

}
