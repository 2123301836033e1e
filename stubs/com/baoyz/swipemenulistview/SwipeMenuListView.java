// Stand-in for com.baoyz.swipemenulistview.SwipeMenuListView (baoyz's SwipeMenuListView): a ListView
// whose rows open a menu when flung to the left. The menu (built by the creator, one button per item)
// is shown over the right end of the row in a popup; a tap on button `index` calls the item click
// listener, and the menu closes unless it returns true. No sliding animation.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private OnSwipeListener swipeListener;
    private PopupWindow openMenu;
    private final GestureDetector gestures;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a fast leftward fling opens a menu here, while the library also opens one
                // when a slower drag passes half the menu's width.
                if (e1 == null || velocityX >= 0 || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                int position = pointToPosition((int) e1.getX(), (int) e1.getY());
                if (position == INVALID_POSITION || menuCreator == null) {
                    return false;
                }
                openMenu(position);
                return true;
            }
        });
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        swipeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (gestures.onTouchEvent(ev)) {
            // The fling opened a menu: the row must not also take it as a tap.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void openMenu(final int position) {
        // Both swipe callbacks fire inside this call, one right after the other, while the library
        // calls onSwipeStart as a drag begins and onSwipeEnd when the finger lifts.
        if (swipeListener != null) {
            swipeListener.onSwipeStart(position);
        }
        if (openMenu != null) {
            openMenu.dismiss();
        }
        final SwipeMenu menu = new SwipeMenu();
        menuCreator.create(menu);
        View row = getChildAt(position - getFirstVisiblePosition());
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int menuWidth = 0;
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.background);
            button.setText(item.title);
            button.setTextColor(item.titleColor);
            if (item.titleSize > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
            }
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean keepOpen = menuItemClickListener != null
                            && menuItemClickListener.onMenuItemClick(position, menu, index);
                    if (!keepOpen && openMenu != null) {
                        openMenu.dismiss();
                    }
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(item.width, LinearLayout.LayoutParams.MATCH_PARENT));
            menuWidth += item.width;
        }
        PopupWindow popup = new PopupWindow(buttons, menuWidth, row.getHeight());
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(row, row.getWidth() - menuWidth, -row.getHeight());
        openMenu = popup;
        if (swipeListener != null) {
            swipeListener.onSwipeEnd(position);
        }
    }

    /** A tap on item `index` of the menu opened on row `position`. Returning false closes the menu. */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }
}
