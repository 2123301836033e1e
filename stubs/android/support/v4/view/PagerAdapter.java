// Stand-in for android.support.v4.view.PagerAdapter (Android support library), the adapter of the
// ViewPager stand-in.
package android.support.v4.view;

import android.os.Parcelable;
import android.view.View;

public abstract class PagerAdapter {

    public abstract int getCount();

    // Adds the page to the container and returns its key object.
    public abstract Object instantiateItem(View container, int position);

    public abstract void destroyItem(View container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    public void startUpdate(View container) {
    }

    public void finishUpdate(View container) {
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public Parcelable saveState() {
        return null;
    }
}
