// Stand-in for android.support.v4.widget.DrawerLayout (Android support library): a FrameLayout whose
// child with layout_gravity start (or left) is the drawer, hidden while closed and shown over the
// content while open.
package android.support.v4.widget;

import android.content.Context;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private ActionBarDrawerToggle drawerListener;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Drawers start closed.
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = findDrawer(Gravity.START);
        if (drawer != null)
            drawer.setVisibility(GONE);
    }

    public void openDrawer(View drawerView) {
        // Any child counts here; the support library throws IllegalArgumentException for a view
        // that is not a drawer.
        View drawer = childOf(drawerView);
        if (drawer == null || drawer.getVisibility() == VISIBLE)
            return;
        // Shown at once, with no slide or scrim, unlike the support library.
        drawer.setVisibility(VISIBLE);
        bringChildToFront(drawer);
        if (drawerListener != null)
            drawerListener.onDrawerOpened(drawer);
    }

    public void closeDrawer(View drawerView) {
        View drawer = childOf(drawerView);
        if (drawer == null || drawer.getVisibility() != VISIBLE)
            return;
        drawer.setVisibility(GONE);
        if (drawerListener != null)
            drawerListener.onDrawerClosed(drawer);
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        // No drawer on that side does nothing here, where the support library throws
        // IllegalStateException.
        if (drawer != null)
            openDrawer(drawer);
    }

    // The status bar is not drawn by this layout.
    public void setStatusBarBackgroundColor(int color) {
    }

    public void setDrawerListener(ActionBarDrawerToggle listener) {
        drawerListener = listener;
    }

    // The direct child that holds view (view itself when it is one).
    private View childOf(View view) {
        while (view != null) {
            ViewParent parent = view.getParent();
            if (parent == this)
                return view;
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    private View findDrawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (childGravity != LayoutParams.UNSPECIFIED_GRAVITY
                    && (Gravity.getAbsoluteGravity(childGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == side)
                return child;
        }
        return null;
    }
}
