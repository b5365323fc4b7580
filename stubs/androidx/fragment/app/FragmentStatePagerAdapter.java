/** Stand-in for AndroidX FragmentStatePagerAdapter: each ViewPager page
 * is a fragment from {@link #getItem}, added to the pager's container while the page is in range
 * and removed when it leaves.
 */
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private final FragmentManager fm;
    private final SparseArray<Fragment> pages = new SparseArray<>();
    private BackStackRecord transaction;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        this.fm = fm;
    }

    /** The fragment for the page at the position. */
    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment page = pages.get(position);
        if (page == null) {
            page = getItem(position);
            pages.put(position, page);
            if (transaction == null) transaction = new BackStackRecord(fm);
            transaction.g(container.getId(), page, null, BackStackRecord.OP_ADD);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Unlike AndroidX, the leaving page's state is not saved, so getItem makes it fresh when
        // it comes back.
        pages.remove(position);
        if (transaction == null) transaction = new BackStackRecord(fm);
        transaction.remove((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction == null) return;
        // AndroidX commits while allowing state loss here.
        transaction.commitNow();
        transaction = null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).mView == view;
    }
}
