// Stand-in for com.gigamole.navigationtabbar.ntb.NavigationTabBar (Devlight's NavigationTabBar):
// a horizontal row of tabs, one per model, each showing its icon and title. A tap on tab i selects
// it and calls the listener's a(model, i) then b(model, i). No animation or hide-on-scroll behaviour.
package com.gigamole.navigationtabbar.ntb;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NavigationTabBar extends LinearLayout {
    private final List<m> models = new ArrayList<>();
    private p listener;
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
            m model = this.models.get(i);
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

    public void setOnTabBarSelectedIndexListener(p listener) {
        this.listener = listener;
    }

    private void select(int i) {
        setModelIndex(i);
        if (listener != null) {
            listener.a(models.get(i), i);
            listener.b(models.get(i), i);
        }
    }
}
