// Stand-in for com.gigamole.navigationtabbar.ntb.NavigationTabBar.Model (Devlight's NavigationTabBar,
// obfuscated as ntb.m): one tab's icon, colour, title and badge. Built by ntb.o.
package com.gigamole.navigationtabbar.ntb;

import android.graphics.drawable.Drawable;

public class m {
    final Drawable icon;
    final int color;
    String title;
    String badge;

    m(Drawable icon, int color) {
        this.icon = icon;
        this.color = color;
    }
}
