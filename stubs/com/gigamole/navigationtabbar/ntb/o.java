// Stand-in for com.gigamole.navigationtabbar.ntb.NavigationTabBar.Model.Builder (Devlight's
// NavigationTabBar, obfuscated as ntb.o): builds an ntb.m.
package com.gigamole.navigationtabbar.ntb;

import android.graphics.drawable.Drawable;

public class o {
    private final m model;

    public o(Drawable icon, int color) {
        model = new m(icon, color);
    }

    /** Title. */
    public o a(String title) {
        model.title = title;
        return this;
    }

    /** Badge title. */
    public o b(String badge) {
        model.badge = badge;
        return this;
    }

    public m a() {
        return model;
    }
}
