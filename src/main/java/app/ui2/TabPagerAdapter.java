package app.ui2;

import androidx.fragment.app.p_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TabPagerAdapter extends FragmentStateAdapter {

    public TabPagerAdapter(p_2 fa) { super(fa); }

    /**
     * Fixed count: the pager always has exactly two pages.
     */
    @Override
    public final int getItemCount() { return 2; }
}
