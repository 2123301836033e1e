package cytarex.com.autoclubsmlclub.activities;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.bt;
import android.view.View;

import java.util.List;

class ImagePagerAdapter extends bt
{
    List pages = null;

    public ImagePagerAdapter(List pages) {
        super();
        this.pages = pages;
    }

    // Number of pages.
    @Override
    public int a() {
        return pages.size();
    }

    // Adds the page view for the given position to the pager.
    @Override
    public Object a(View collection, int position) {

        View v = (View) pages.get(position);

        ((ViewPager) collection).addView(v, 0);

        return v;
    }

    @Override
    public void a(Parcelable state, ClassLoader loader) {

    }

    @Override
    public void a(View container) {

    }

    // Removes a page view from the pager.
    @Override
    public void a(View container, int position, Object page) {
        ((ViewPager) container).removeView((View) page);

    }

    @Override
    public boolean a(View view, Object page) {
        return view.equals(page);
    }

    @Override
    public Parcelable b() {
        return null;
    }

    @Override
    public void b(View container) {

    }

}
