/*
 * Shows a forum user's profile. The author's name is shown at once from the intent's bytes.
 * ForumApi.fetchUserInfo is then given the forum id, URL, name bytes and author id, and
 * ProfileLoadCallback receives the username view, avatar, message button and the same ForumApi
 * instance to fill in.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.api.ForumApi;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.melnykov.fab.FloatingActionButton;

public class UserProfile extends ActionBarActivity {

    /**
     * Holds this activity once onCreate has run.
     */
    Activity self;
    String forumId;
    String url;
    /**
     * Raw name bytes from the intent. They are decoded with ForumApi.decodeText for display and
     * passed undecoded to fetchUserInfo.
     */
    byte[] authorName;
    String postAuthorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        self = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Профиль пользователя");
        FloatingActionButton callbtn = findViewById(R.id.callbtn);
        FloatingActionButton messbtn = findViewById(R.id.messbtn);
        // The call button is hidden and disabled. Only the message button is handed to the
        // callback.
        callbtn.setVisibility(View.INVISIBLE);
        callbtn.setEnabled(false);

        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        CircularImageView avatar = findViewById(R.id.useravatar);
        SharedPreferences prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        forumId = getIntent().getStringExtra("forumid");
        postAuthorId = getIntent().getStringExtra("post_author_id");
        authorName = getIntent().getByteArrayExtra("post_author_name");
        url = getIntent().getStringExtra("url");
        TextView username = findViewById(R.id.username);
        // Filled before the fetch starts, so the name is visible while profile data loads.
        username.setText(ForumApi.decodeText(authorName));
        ForumApi forumApi = new ForumApi();
        // The callback keeps the forumApi instance that made the request.
        forumApi.fetchUserInfo(this,forumId,url,authorName,postAuthorId,new ProfileLoadCallback(this,username,avatar,messbtn,forumApi));

    }




}
