/** Stand-in for AndroidX FragmentStatePagerAdapter under its obfuscated name: each ViewPager page
 * is a fragment from {@link #getItem}, added to the pager's container while the page is in range
 * and removed when it leaves.
 */
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class p0_2 extends PagerAdapter {
    private final FragmentManager fm;
    private final SparseArray<p_2> pages = new SparseArray<>();
    private BackStackRecord transaction;

    public p0_2(FragmentManager fm) {
        this.fm = fm;
    }

    /** The fragment for the page at the position. */
    public abstract p_2 getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        p_2 page = pages.get(position);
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
        pages.remove(position);
        if (transaction == null) transaction = new BackStackRecord(fm);
        transaction.p((p_2) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction == null) return;
        transaction.j();
        transaction = null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((p_2) object).W == view;
    }
}
