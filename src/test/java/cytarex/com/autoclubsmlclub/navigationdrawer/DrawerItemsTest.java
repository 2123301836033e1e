/*
 * Opens MainActivity after a saved login and taps drawer rows 0 to 3 in turn. After each tap it
 * checks that the drawer closed, that the row is marked with selected_gray and that the matching
 * screen is shown. The drawer is reopened through drawerFragment before the next row is tapped.
 */
package cytarex.com.autoclubsmlclub.navigationdrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.ServerTest;
import cytarex.com.autoclubsmlclub.activities.MainActivity;
import cytarex.com.autoclubsmlclub.fragments.CallFragment;
import cytarex.com.autoclubsmlclub.fragments.ForumsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The drawer closes on a choice; its row positions (getMenuItems order) are what MainActivity's switch acts on (rows 4 and 5: the SOS and log-out jobs). */
public class DrawerItemsTest extends ServerTest {

    @Test
    public void eachRowPositionOpensItsScreen() {
        saveLogin("ivan", "ivan123");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.drawerList);
        ViewAnimator screens = activity.findViewById(R.id.sample_output);
        // The drawer's state is read on the parent of fragment_drawer: VISIBLE when open, GONE
        // when closed.
        View drawer = (View) activity.findViewById(R.id.fragment_drawer).getParent();
        for (int position = 0; position < 4; position++) {
            // Open on a first start, and closed again by each choice.
            assertEquals(View.VISIBLE, drawer.getVisibility());
            rows.getChildAt(position).performClick();
            // Idles so the fragment change for rows 2 and 3 is applied before the container is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, drawer.getVisibility());
            // Reopening is needed both for the next pass of the loop and to read the chosen row's
            // background.
            activity.drawerFragment.openDrawer();
            assertEquals(activity.getResources().getColor(R.color.selected_gray),
                    ((ColorDrawable) rows.getChildAt(position).getBackground()).getColor());
            switch (position) {
                case 0:
                case 1:
                    // Rows 0 and 1 switch sample_output to the child of the same index and set the
                    // toolbar title; rows 2 and 3 put a fragment into container instead.
                    assertEquals(position, screens.getDisplayedChild());
                    assertEquals(position == 0 ? "Автоклуб" : "Карта", activity.toolbar.getTitle());
                    break;
                case 2:
                    assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof CallFragment);
                    break;
                default:
                    assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof ForumsFragment);
            }
        }
    }
}
