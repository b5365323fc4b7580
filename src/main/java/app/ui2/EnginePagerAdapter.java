/*
 * Pages through result pages in a FragmentStatePagerAdapter, one page per (title, URL) pair in
 * items. updateItems merges new pairs into items and notifies the pager, and the pager then
 * rebuilds pages through getCount, getItem and getPageTitle.
 */
package app.ui2;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;

import app.browser.WebViewFragment;
import app.model.Pair;
import app.model.SearchType;

import db.Callback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class EnginePagerAdapter extends FragmentStatePagerAdapter {

    public final ArrayList<Pair<String, String>> items = new ArrayList<>();
    public final Callback<Pair<Boolean, Integer>> callbacks;

    public final SearchType engines;

    public int dataVersion;

    public EnginePagerAdapter(FragmentManager fm, Callback<Pair<Boolean, Integer>> callbacks,
                              SearchType engines) {
        super(fm);
        this.callbacks = callbacks;
        this.engines = engines;
    }

    /**
     * Merges without removing anything: existing items keep their order, and pairs in neo that are
     * not already present, as judged by Pair equality, are appended. For example, items [A, B]
     * with neo [B, C] becomes [A, B, C]. dataVersion counts these merges.
     */
    public final void updateItems(List<Pair<String, String>> neo) {
        Set<Pair<String, String>> builder = new LinkedHashSet<>(items);
        builder.addAll(neo);
        items.clear();
        items.addAll(builder);
        // The pager's observer is notified under the adapter's lock, then the registered data
        // observers are notified.
        synchronized (this) {
            if (viewPagerObserver != null) {
                viewPagerObserver.onChanged();
            }
        }
        observable.notifyChanged();
        dataVersion++;
    }

    @Override
    public final int getCount() { return items.size(); }

    /** Each page shows one result URL (second) under its title (first), inside this pager. */
    @Override
    public final Fragment getItem(int position) {
        Pair<String, String> page = items.get(position);
        return WebViewFragment.newInstance(page.second, page.first, false, false);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        String raw = items.get(position).first;
        // Titles longer than 20 characters are cut to 20 plus "...", so a 25-character title shows
        // as 23 characters; a title of exactly 20 characters is kept whole.
        return raw.length() > 20 ? raw.substring(0, 20) + "..." : raw;
    }
}
