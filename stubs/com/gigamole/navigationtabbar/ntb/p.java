// Stand-in for com.gigamole.navigationtabbar.ntb.NavigationTabBar.OnTabBarSelectedIndexListener
// (Devlight's NavigationTabBar, obfuscated as ntb.p).
package com.gigamole.navigationtabbar.ntb;

public interface p {
    /** Tab selection starts. */
    void a(m model, int index);

    /** Tab selection ends. */
    void b(m model, int index);
}
