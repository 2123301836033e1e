// Stand-in for com.baoyz.swipemenulistview.SwipeMenuItem (baoyz's SwipeMenuListView, obfuscated as d):
// one button of a row's swipe menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class d {
    final Context context;
    Drawable background;
    int width;
    String title;
    int titleSize;
    int titleColor;

    public d(Context context) {
        this.context = context;
    }

    /** Background. */
    public void a(Drawable background) {
        this.background = background;
    }

    /** Width in pixels. */
    public void c(int width) {
        this.width = width;
    }

    /** Title. */
    public void a(String title) {
        this.title = title;
    }

    /** Title size in sp. */
    public void a(int size) {
        this.titleSize = size;
    }

    /** Title colour. */
    public void b(int color) {
        this.titleColor = color;
    }
}
