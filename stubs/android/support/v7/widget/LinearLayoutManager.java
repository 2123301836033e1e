// Stand-in for android.support.v7.widget.LinearLayoutManager (Android support library): reads the
// rows of the RecyclerView stand-in (which always stacks them vertically) to find the last visible one.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }

    // The list is always vertical, so there is nothing to change.
    public void setOrientation(int orientation) {
    }

    // The last row whose top is above the visible bottom; -1 when none is.
    public int findLastVisibleItemPosition() {
        if (recyclerView == null)
            return -1;
        int visibleBottom = recyclerView.getScrollY() + recyclerView.getHeight();
        int last = -1;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child.getVisibility() != View.GONE && child.getTop() < visibleBottom)
                last = recyclerView.getChildAdapterPosition(child);
        }
        return last;
    }
}
