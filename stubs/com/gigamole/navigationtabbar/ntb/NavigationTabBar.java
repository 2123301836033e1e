// Stand-in for com.gigamole.navigationtabbar.ntb.NavigationTabBar (Devlight's NavigationTabBar):
// a horizontal row of tabs, one per model, each showing its icon and title. A tap on tab i selects
// it and calls the listener's onStartTabSelected(model, i) then onEndTabSelected(model, i). No
// animation or hide-on-scroll behaviour.
package com.gigamole.navigationtabbar.ntb;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NavigationTabBar extends LinearLayout {
    private final List<Model> models = new ArrayList<>();
    private OnTabBarSelectedIndexListener listener;
    private int index = -1;

    public NavigationTabBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setModels(List models) {
        this.models.clear();
        this.models.addAll(models);
        removeAllViews();
        for (int i = 0; i < this.models.size(); i++) {
            Model model = this.models.get(i);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.WHITE);
            tab.setText(model.title);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, model.icon, null, null);
            final int tabIndex = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(tabIndex);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setModelIndex(index);
    }

    public void setModelIndex(int index) {
        this.index = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i == index ? models.get(i).color : Color.TRANSPARENT);
        }
    }

    public void setBehaviorEnabled(boolean enabled) {
    }

    public void setAnimationDuration(int duration) {
    }

    public void setOnTabBarSelectedIndexListener(OnTabBarSelectedIndexListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks fire together on each tap, while the library calls onEndTabSelected only once
     * its selection animation ends.
     */
    private void select(int i) {
        setModelIndex(i);
        if (listener != null) {
            listener.onStartTabSelected(models.get(i), i);
            listener.onEndTabSelected(models.get(i), i);
        }
    }

    /** One tab's icon, colour, title and badge. Built by Model.Builder. */
    public static class Model {
        final Drawable icon;
        final int color;
        String title;
        String badge;

        Model(Drawable icon, int color) {
            this.icon = icon;
            this.color = color;
        }

        public static class Builder {
            private final Model model;

            public Builder(Drawable icon, int color) {
                model = new Model(icon, color);
            }

            public Builder title(String title) {
                model.title = title;
                return this;
            }

            public Builder badgeTitle(String badge) {
                model.badge = badge;
                return this;
            }

            public Model build() {
                return model;
            }
        }
    }

    public interface OnTabBarSelectedIndexListener {
        void onStartTabSelected(Model model, int index);

        void onEndTabSelected(Model model, int index);
    }
}
