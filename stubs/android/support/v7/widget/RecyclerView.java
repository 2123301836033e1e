// Stand-in for android.support.v7.widget.RecyclerView (Android support library): a vertical list
// that makes one row per adapter item (every row is a direct child, stacked top to bottom), scrolls
// vertically (drag, fling, scrollBy/scrollTo, scrollToPosition) and hands touch events to its item
// touch listeners and scroll events to its scroll listeners.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<ViewHolder>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<OnItemTouchListener>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<OnScrollListener>();
    private OnItemTouchListener activeTouchListener;
    private int scrollState = SCROLL_STATE_IDLE;
    private int contentHeight;
    private int pendingPosition = -1;
    private float downY;
    private float lastY;
    private VelocityTracker velocityTracker;
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollTo(getScrollX(), scroller.getCurrY());
                if (!scroller.isFinished()) {
                    postOnAnimation(this);
                    return;
                }
            }
            setScrollState(SCROLL_STATE_IDLE);
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);
    }

    public void setAdapter(Adapter newAdapter) {
        removeAllViews();
        holders.clear();
        super.scrollTo(0, 0);
        adapter = newAdapter;
        if (adapter != null) {
            adapter.recyclerView = this;
            adapter.onAttachedToRecyclerView(this);
            rebuildFrom(0);
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        if (layout != null)
            layout.recyclerView = this;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    // Rows are always laid out from their own sizes, so there is nothing to fix.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    // Scrolls so that the row at position is at the top (or as near as the list end allows).
    public void scrollToPosition(int position) {
        // Here the row is always put at the top, even when already on screen; the support
        // library's LinearLayoutManager scrolls only as far as needed to bring it into view.
        pendingPosition = position;
        if (!isLayoutRequested() && getHeight() > 0)
            applyPendingPosition();
    }

    // findChildViewUnder: x and y are in this view's coordinates (as touch events give them).
    public View findChildViewUnder(float x, float y) {
        float contentX = x + getScrollX();
        float contentY = y + getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float left = child.getLeft() + child.getTranslationX();
            float top = child.getTop() + child.getTranslationY();
            if (contentX >= left && contentX <= left + child.getWidth()
                    && contentY >= top && contentY <= top + child.getHeight())
                return child;
        }
        return null;
    }

    // -1 when the view is not one of the rows.
    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child)
                return holder.position;
        }
        return -1;
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public void removeOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.remove(listener);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    // Rows from position on are dropped and made again from the adapter.
    void rebuildFrom(int position) {
        int from = Math.max(0, Math.min(position, holders.size()));
        for (int i = holders.size() - 1; i >= from; i--) {
            removeView(holders.get(i).itemView);
            holders.remove(i);
        }
        int count = adapter.getItemCount();
        for (int i = from; i < count; i++) {
            // Every item gets its own holder and child view and none is reused, unlike the support
            // library, which creates and binds only the rows on screen and recycles them.
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    // notifyItemChanged: binds the row again.
    void itemChanged(int position) {
        if (position >= 0 && position < holders.size())
            adapter.onBindViewHolder(holders.get(position), position);
        else
            rebuildFrom(position);
    }

    // notifyItemRangeInserted from position.
    void itemsInserted(int position) {
        rebuildFrom(position);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN)
            activeTouchListener = null;
        if (activeTouchListener != null) {
            activeTouchListener.onTouchEvent(this, ev);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                activeTouchListener = null;
            return true;
        }
        // Listeners' onRequestDisallowInterceptTouchEvent is never called here, whereas the
        // support library passes a child's requestDisallowInterceptTouchEvent on to them.
        for (OnItemTouchListener listener : new ArrayList<OnItemTouchListener>(touchListeners)) {
            if (listener.onInterceptTouchEvent(this, ev)) {
                if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL)
                    activeTouchListener = listener;
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                if (scrollState == SCROLL_STATE_SETTLING) {
                    scroller.abortAnimation();
                    removeCallbacks(flingStep);
                    setScrollState(SCROLL_STATE_DRAGGING);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - downY) > touchSlop && canScrollVertically(downY > ev.getY() ? 1 : -1)) {
                    lastY = ev.getY();
                    setScrollState(SCROLL_STATE_DRAGGING);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(ev.getY() - downY) > touchSlop) {
                    lastY = ev.getY();
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    scrollBy(0, (int) (lastY - ev.getY()));
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                if (scrollState == SCROLL_STATE_DRAGGING && Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(getScrollX(), getScrollY(), 0, (int) -velocity, 0, 0, 0, maxScrollY());
                    setScrollState(SCROLL_STATE_SETTLING);
                    postOnAnimation(flingStep);
                } else {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    private void setScrollState(int state) {
        if (state == scrollState)
            return;
        scrollState = state;
        for (OnScrollListener listener : new ArrayList<OnScrollListener>(scrollListeners))
            listener.onScrollStateChanged(this, state);
    }

    private int maxScrollY() {
        return Math.max(0, contentHeight - getHeight());
    }

    // Every scroll reports onScrolled; a scroll made from code (outside a drag or fling) then
    // reports that the list is idle again.
    @Override
    public void scrollTo(int x, int y) {
        // Clamps to 0..maxScrollY and scrolls; the support library's RecyclerView does not scroll
        // to an absolute position in scrollTo and only logs a warning.
        int newY = Math.max(0, Math.min(y, maxScrollY()));
        int dy = newY - getScrollY();
        if (dy == 0)
            return;
        super.scrollTo(getScrollX(), newY);
        for (OnScrollListener listener : new ArrayList<OnScrollListener>(scrollListeners))
            listener.onScrolled(this, 0, dy);
        // The support library reports no state change for a scroll made from code.
        if (scrollState == SCROLL_STATE_IDLE) {
            for (OnScrollListener listener : new ArrayList<OnScrollListener>(scrollListeners))
                listener.onScrollStateChanged(this, SCROLL_STATE_IDLE);
        }
    }

    private void applyPendingPosition() {
        int position = pendingPosition;
        pendingPosition = -1;
        if (position >= 0 && position < holders.size())
            scrollTo(getScrollX(), holders.get(position).itemView.getTop() - getPaddingTop());
    }

    @Override
    protected int computeVerticalScrollRange() {
        return Math.max(contentHeight, getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = getPaddingTop() + getPaddingBottom();
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, unspecified, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are stacked here whether or not a layout manager is set; the support library lays
        // out nothing without one.
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            y = top + child.getMeasuredHeight() + lp.bottomMargin;
        }
        contentHeight = y + getPaddingBottom();
        if (getScrollY() > maxScrollY())
            super.scrollTo(getScrollX(), maxScrollY());
        if (pendingPosition >= 0)
            applyPendingPosition();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // The list's adapter: makes and binds one holder per item.
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public long getItemId(int position) {
            return -1;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyItemChanged(int position) {
            if (recyclerView != null)
                recyclerView.itemChanged(position);
        }

        // Rows from position on are made again.
        public final void notifyItemInserted(int position) {
            // No insert animation runs; the support library animates the new item with its item
            // animator.
            if (recyclerView != null)
                recyclerView.itemsInserted(position);
        }
    }

    // One row's view and its adapter position.
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    // Reads the list's rows; LinearLayoutManager finds the visible ones.
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        // Rows on the list.
        public int getChildCount() {
            // All items are children here, so this counts every row; in the support library it
            // counts only the rows currently laid out.
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        // Items of the adapter.
        public int getItemCount() {
            return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
