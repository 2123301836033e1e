/*
 * Tests PhotoViewer and imagesGallery on two image URLs served by the stub server. Each test waits
 * until every pager page holds a drawable and reads the colour in the middle of the visible page.
 * It then swipes left and reads that colour again. Native graphics mode gives decoded bitmaps real
 * pixels to compare. The two tests list the images in opposite orders, so each colour is checked
 * both as the first image and as the second.
 */
package cytarex.com.autoclubsmlclub.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.ServerTest;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** PhotoViewer and imagesGallery page through the server's images. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewerJobTest extends ServerTest {
    // The middle pixels of the seed images photo_red.png and photo_blue.png.
    static final int RED = Color.rgb(0xD2, 0x28, 0x28);
    static final int BLUE = Color.rgb(0x28, 0x50, 0xD2);

    /** The colour in the middle of the page the pager shows, once every page has its image. */
    static int shownColour(ViewGroup pager) {
        // Images load asynchronously, so the looper is stepped until no page has a null drawable.
        // The check covers every child, not only the visible one.
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++)
                if (((ImageView) pager.getChildAt(i)).getDrawable() == null)
                    return false;
            return true;
        });
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView page = (ImageView) pager.getChildAt(i);
            // The pager keeps both pages as children, so only the visible one is sampled, at the
            // same point the colour constants were taken from.
            if (page.getVisibility() == View.VISIBLE)
                return ((BitmapDrawable) page.getDrawable()).getBitmap().getPixel(40, 30);
        }
        // 0 matches neither colour constant, so a pager with no visible page fails the caller's
        // assertion.
        return 0;
    }

    String file(String name) {
        // server.port is the port the stub server was started on in startServer.
        return "http://127.0.0.1:" + server.port + "/files/" + name;
    }

    @Test
    public void photoViewerSwipesToTheNextImage() {
        Intent intent = new Intent().putExtra("urls", new String[] {file("photo_red.png"), file("photo_blue.png")});
        PhotoViewer viewer = Robolectric.buildActivity(PhotoViewer.class, intent).setup().get();
        ViewGroup pager = (ViewGroup) ((ViewGroup) viewer.findViewById(R.id.coordinatorlayout)).getChildAt(0);
        // One child per URL is expected in the pager.
        assertEquals(2, pager.getChildCount());
        assertEquals(RED, shownColour(pager));

        swipeLeft(pager);
        assertEquals(BLUE, shownColour(pager));
    }

    /** A finger drawn from right to left across the pager. */
    private static void swipeLeft(ViewGroup pager) {
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // x falls from 250 to 60, a 190 px drag, over events 20 ms apart. The finger rests for the
        // last step before it lifts.
        float[] xs = {250, 150, 60, 60};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++)
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, actions[i], xs[i], y, 0));
        // Runs the work the drag queued on the main looper so the page change has settled before
        // the colour is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gallerySwipesToTheNextImage() {
        // The gallery takes an ArrayList under "images", where PhotoViewer takes a String array
        // under "urls", and here the blue image comes first.
        Intent intent = new Intent().putExtra("images", new ArrayList<>(Arrays.asList(file("photo_blue.png"), file("photo_red.png"))));
        imagesGallery gallery = Robolectric.buildActivity(imagesGallery.class, intent).setup().get();
        assertEquals(2, gallery.pager.getChildCount());
        assertEquals(BLUE, shownColour(gallery.pager));

        swipeLeft(gallery.pager);
        assertEquals(RED, shownColour(gallery.pager));
    }
}
