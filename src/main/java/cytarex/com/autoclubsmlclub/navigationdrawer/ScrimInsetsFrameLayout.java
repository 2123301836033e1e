/*
 * FrameLayout that records the system window insets it is given. When a foreground drawable is
 * present, it paints that drawable over the four inset strips along its edges, after its children
 * are drawn. fitSystemWindows stores a copy of the insets, decides whether drawing is needed,
 * requests a redraw and passes the insets to the registered InsetsCallback. The drawable's
 * callback is bound to this view only while it is attached to a window.
 */
package cytarex.com.autoclubsmlclub.navigationdrawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrimInsetsFrameLayout extends FrameLayout {

    private Drawable insetForeground;
    private Rect insets;
    private InsetsCallback insetsCallback;
    private Rect scrimRect = new Rect();

    public ScrimInsetsFrameLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Drawing starts disabled; fitSystemWindows turns it on only when a foreground drawable
        // exists.
        setWillNotDraw(true);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (insets != null && insetForeground != null) {
            // Translating by the scroll offset keeps the strips at the view's visible edges; save
            // and restoreToCount undo the translation afterwards.
            int sc = canvas.save();
            canvas.translate(getScrollX(), getScrollY());
            // Top
            scrimRect.set(0, 0, width, insets.top);
            // For a 1080 by 1920 view with a 63-pixel top inset, the first strip is (0, 0, 1080,
            // 63).
            insetForeground.setBounds(scrimRect);
            insetForeground.draw(canvas);

            // Bottom
            scrimRect.set(0, height - insets.bottom, width, height);
            insetForeground.setBounds(scrimRect);
            insetForeground.draw(canvas);

            // Left
            scrimRect.set(0, insets.top, insets.left, height - insets.bottom);
            // The side strips run only from insets.top to height - insets.bottom, so the corners
            // already covered by the top and bottom strips are not painted twice.
            insetForeground.setBounds(scrimRect);
            insetForeground.draw(canvas);

            // Right
            scrimRect.set(width - insets.right, insets.top, width, height - insets.bottom);
            insetForeground.setBounds(scrimRect);
            insetForeground.draw(canvas);
            canvas.restoreToCount(sc);
        }
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        this.insets = new Rect(insets);
        setWillNotDraw(insetForeground == null);
        ViewCompat.postInvalidateOnAnimation(this);
        if (insetsCallback != null)
            insetsCallback.onInsetsChanged(insets);
        // Returning true marks the insets as consumed, so they are not passed on to the children.
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The callback lets the drawable invalidate this view when it changes; it is cleared again
        // on detach.
        if (insetForeground != null)
            insetForeground.setCallback(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (insetForeground != null)
            insetForeground.setCallback(null);
    }

    public void setOnInsetsCallback(InsetsCallback insetsCallback) {
        this.insetsCallback = insetsCallback;
    }

}
