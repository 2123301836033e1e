// Stand-in for the support library's ViewCompat (obfuscated name cb).
package android.support.v4.view;

import android.view.View;

public class cb {

    // postInvalidateOnAnimation.
    public static void d(View view) {
        view.postInvalidateOnAnimation();
    }
}
