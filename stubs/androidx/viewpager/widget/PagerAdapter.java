/** Stand-in for AndroidX PagerAdapter: the pages a ViewPager shows, made and dropped on demand. */
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * The pager calls startUpdate, then instantiateItem/destroyItem for the pages coming into or
 * going out of range, setPrimaryItem for the current one, and finishUpdate. A subclass that
 * changes its data calls b.onChanged() (the pager) and a.notifyChanged() (everyone else).
 */
public abstract class PagerAdapter {
    /** Observers of the data other than the pager. */
    public final DataSetObservable observable = new DataSetObservable();
    /** The pager's observer, while the adapter is set on one. */
    public DataSetObserver viewPagerObserver;

    /**
     * Unlike AndroidX, this stub has no notifyDataSetChanged or getItemPosition, so a subclass
     * must notify through the two public observer fields itself.
     */
    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void startUpdate(ViewGroup container) {
    }

    /** Adds the page's view to the container and returns the object standing for the page. */
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public void finishUpdate(ViewGroup container) {
    }
}
