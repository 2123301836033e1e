/*
 * Intercepts touches on a RecyclerView and turns them into row clicks and long presses for a
 * RecyclerItemClickListener. A GestureDetector decides what counts as a tap or a long press. A tap
 * is reported only when it lands above a band of offset pixels at a row's bottom edge, as computed
 * against the row's position. A long press ignores that band.
 */
package cytarex.com.autoclubsmlclub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    RecyclerItemClickListener listener;
    GestureDetector gestureDetector;
    int offset;

    public RecyclerTouchListener(Context context, final int off, final RecyclerView recyclerView, final RecyclerItemClickListener l) {
        listener = l;
        offset = off;

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report true on the finger-up of
                // a single tap, which is the moment onInterceptTouchEvent fires a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The row is found from the press location, so a long press over empty space
                // reports nothing.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if(child != null && listener != null) {
                    listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        int pos = rv.getChildAdapterPosition(child);

        // Tap counts only if y < (pos+1)*height-offset; e.g. pos 2, height 100, offset 10 gives
        // y < 290.
        if(child != null && e.getY() < (pos+1)*(float)child.getHeight()-offset && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
            // Returning true steals the gesture from the row's own views. Returning false leaves
            // the event to them.
            return true;
        }

        return false;
    }

    /**
     * Empty, because clicks are reported from onInterceptTouchEvent and no gesture is handled
     * after interception.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
