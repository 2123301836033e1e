// Stand-in for me.everything.android.ui.overscroll.OverScrollDecoratorHelper (EverythingMe's
// overscroll-decor, obfuscated as me.a.a.a.a.i). A no-op: the over-scroll bounce effect is not drawn.
package me.a.a.a.a;

import android.view.View;

public class i {
    /** Would add the over-scroll effect to a ScrollView or GridView. */
    public static void a(View view) {
    }
}
