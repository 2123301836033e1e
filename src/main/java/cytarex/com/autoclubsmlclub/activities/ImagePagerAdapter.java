/*
 * Pager adapter that serves a fixed, prebuilt list of views as pages. The pager asks for the
 * count, adds each page view when it comes into range and removes it when it leaves. Each page is
 * keyed by its own view object, and no pager state is saved.
 */
package cytarex.com.autoclubsmlclub.activities;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

class ImagePagerAdapter extends PagerAdapter
{
    List pages = null;

    public ImagePagerAdapter(List pages) {
        super();
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // The page count follows the list size directly.
        return pages.size();
    }

    // Adds the page view for the given position to the pager.
    @Override
    public Object instantiateItem(View collection, int position) {

        // The list is raw, so each entry is cast, and an entry that is not a View throws
        // ClassCastException.
        View v = (View) pages.get(position);

        ((ViewPager) collection).addView(v, 0);

        return v;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public void startUpdate(View container) {

    }

    // Removes a page view from the pager.
    @Override
    public void destroyItem(View container, int position, Object page) {
        ((ViewPager) container).removeView((View) page);

    }

    @Override
    public boolean isViewFromObject(View view, Object page) {
        // This check works because instantiateItem returns the page view itself as its key.
        return view.equals(page);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means there is no adapter state to save.
        return null;
    }

    @Override
    public void finishUpdate(View container) {

    }

}
