// Stand-in for android.support.v4.view.ViewPager (Android support library): a FrameLayout holding
// the adapter's pages, of which only the current one is shown; a horizontal swipe moves to the next
// or previous page.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private final List<Object> pages = new ArrayList<Object>();
    private int currentItem;
    private float downX;
    private float downY;
    private boolean swiping;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /**
     * Instantiates every page at once, unlike ViewPager, which keeps only the current page and its
     * neighbours within the offscreen page limit.
     */
    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.startUpdate(this);
            for (int i = 0; i < pages.size(); i++)
                adapter.destroyItem(this, i, pages.get(i));
            adapter.finishUpdate(this);
        }
        pages.clear();
        currentItem = 0;
        adapter = newAdapter;
        if (adapter != null) {
            adapter.startUpdate(this);
            for (int i = 0; i < adapter.getCount(); i++)
                pages.add(adapter.instantiateItem(this, i));
            adapter.finishUpdate(this);
        }
        showCurrentPage();
    }

    public void setCurrentItem(int item) {
        if (pages.isEmpty())
            return;
        currentItem = Math.max(0, Math.min(item, pages.size() - 1));
        showCurrentPage();
    }

    /**
     * Pages are stacked and hidden with INVISIBLE, whereas ViewPager lays them side by side and
     * scrolls between them.
     */
    private void showCurrentPage() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean current = currentItem < pages.size() && adapter.isViewFromObject(child, pages.get(currentItem));
            child.setVisibility(current ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                startTracking(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                track(ev);
                float dx = Math.abs(ev.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY))
                    swiping = true;
                break;
            default:
                break;
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTracking(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag does not move the pages here; ViewPager scrolls them with the finger
                // before settling.
                track(ev);
                return true;
            case MotionEvent.ACTION_UP:
                track(ev);
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && (Math.abs(dx) > getWidth() / 3 || Math.abs(velocity) > minFlingVelocity))
                    setCurrentItem(dx < 0 ? currentItem + 1 : currentItem - 1);
                swiping = false;
                return true;
            default:
                swiping = false;
                return true;
        }
    }

    private void startTracking(MotionEvent ev) {
        if (velocityTracker != null)
            velocityTracker.recycle();
        velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
    }

    private void track(MotionEvent ev) {
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
    }
}
