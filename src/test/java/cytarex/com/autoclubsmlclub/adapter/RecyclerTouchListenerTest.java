/*
 * Drives RecyclerTouchListener with synthetic touch sequences on a four-row list and records the
 * positions passed to onItemClick. gesture() dispatches a down event, an optional move and an up
 * event to the list. It then idles the main looper, so timed work left by one gesture is done
 * before the next one starts.
 */
package cytarex.com.autoclubsmlclub.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Which finger gestures on a list RecyclerTouchListener reports as a tap on a row. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerTouchListenerTest {
    /**
     * Set in the test before gesture() is called, since gesture() dispatches its events to it.
     */
    private RecyclerView list;

    /** A finger down at y, moved to upY (when it differs) and lifted there; then a pause. */
    private void gesture(float y, float upY) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        if (upY != y)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 50, upY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, upY, 0));
        // Advancing the looper clock by one second lets the timed callbacks of this gesture run,
        // so each gesture is handled on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aTapOnARowReportsItsPositionATapBelowTheRowsOrADragNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return 4;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // Each row is 60 px high, so row n covers y from 60n to 60n + 60 when the list
                // starts at its top.
                row.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        });
        activity.setContentView(list);
        // Runs the pending layout so the rows exist as children before any touch arrives.
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> taps = new ArrayList<>();
        list.addOnItemTouchListener(new RecyclerTouchListener(activity, 0, list, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                taps.add(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        gesture(150, 150); // row 2 spans 120..180
        gesture(5, 5);
        gesture(235, 235);
        gesture(300, 300); // the 4 rows end at 240
        gesture(70, 200);
        // Traced: y 150 falls in row 2, y 5 in row 0 (0..60) and y 235 in row 3 (180..240); y 300
        // hits no row and the drag from 70 to 200 is no tap, so only 2, 0 and 3 are recorded, in
        // that order.
        assertEquals(Arrays.asList(2, 0, 3), taps);
    }
}
