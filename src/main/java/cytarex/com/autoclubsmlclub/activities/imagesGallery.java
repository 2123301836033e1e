/*
 * Full-screen gallery built from the image URLs in the intent's images extra. It makes one
 * zoomable, black-backed view per URL, with Picasso loading each image asynchronously, and shows
 * the views as swipeable pages.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.views.ZoomableImageView;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class imagesGallery extends android.support.v7.app.ActionBarActivity {

    ViewPager pager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_gallery);
        pager = findViewById(R.id.imagespager);

        List<View> imgs = new ArrayList<>();

        // The extra must be present, since a missing bundle or list throws when read.
        ArrayList<String> urlList = getIntent().getExtras().getStringArrayList("images");

        // All views are created up front, so every image starts loading at once; three URLs give
        // three pages in the same order.
        for (int i = 0; i < urlList.size(); i++)
        {
            ZoomableImageView pict = new ZoomableImageView(this);
            pict.setBackgroundColor(Color.BLACK);
            Picasso.with(getBaseContext())
                    .load(urlList.get(i))
                    .into(pict);

            imgs.add(pict);
        }

        ImagePagerAdapter adapter = new ImagePagerAdapter(imgs);

        pager.setAdapter(adapter);
    }
}
