/*
 * Shows a swipeable gallery of the images whose URLs arrive in the "urls" string-array extra. Each
 * URL gets its own ZoomableImageView, which Picasso fills. The views go to an ImagePagerAdapter
 * behind a ViewPager made in code and added to the layout's coordinator layout.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.views.ZoomableImageView;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PhotoViewer extends ActionBarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer);
        ArrayList<ZoomableImageView> imgViews = new ArrayList<ZoomableImageView>();
        String urls[] = getIntent().getStringArrayExtra("urls");
        // One page per URL, in extra order. An empty array gives a pager with no pages. Picasso
        // fills each view later, so pages may show blank until their image loads.
        for (int i = 0; i < urls.length; i++) {
            ZoomableImageView img = new ZoomableImageView(this);
            Picasso.with(this).load(urls[i]).into(img);
            imgViews.add(img);
        }

        ImagePagerAdapter adapterIMG = new ImagePagerAdapter(imgViews);
        ViewPager imageViewer = new ViewPager(this);
        imageViewer.setAdapter(adapterIMG);
        imageViewer.setCurrentItem(0);
        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinatorlayout);
        coordinatorLayout.addView(imageViewer);

    }

}
