// Stand-in for the support library's PagerAdapter (obfuscated name bt), the adapter of the
// ViewPager stand-in.
package android.support.v4.view;

import android.os.Parcelable;
import android.view.View;

public abstract class bt {

    // getCount.
    public abstract int a();

    // instantiateItem: adds the page to the container and returns its key object.
    public abstract Object a(View container, int position);

    // destroyItem.
    public abstract void a(View container, int position, Object object);

    // isViewFromObject.
    public abstract boolean a(View view, Object object);

    // startUpdate.
    public void a(View container) {
    }

    // finishUpdate.
    public void b(View container) {
    }

    // restoreState.
    public void a(Parcelable state, ClassLoader loader) {
    }

    // saveState.
    public Parcelable b() {
        return null;
    }
}
