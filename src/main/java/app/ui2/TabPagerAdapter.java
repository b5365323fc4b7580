/*
 * Supplies a ViewPager2 with exactly two tab-list pages; a new fragment is created each time a
 * page is requested.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.tabs.LocalTabFragment;
import app.tabs.PrivateTabFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {

    public TabPagerAdapter(Fragment fa) { super(fa); }

    @Override
    public final int getItemCount() { return 2; }

    /** Page 0 lists the normal tabs, page 1 the private ones. */
    @Override
    public final Fragment createFragment(int position) {
        // Any position other than 0 yields the private-tab fragment.
        return position == 0 ? new LocalTabFragment() : new PrivateTabFragment();
    }
}
