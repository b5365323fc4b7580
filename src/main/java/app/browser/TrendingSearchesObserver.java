/*
 * Receives each new trending list as an untyped value, passes it to the layout adapter and sets
 * the visibility of the fragment's second tab list container.
 */
package app.browser;

import android.view.View;

import app.ui2.LayoutAdapter;

import java.util.List;
import java.util.Objects;

// Submits the list to the adapter and shows the section only when it has items
public final class TrendingSearchesObserver implements androidx.lifecycle.Observer {
    public final HomeFragment presenter;
    public final LayoutAdapter adapter;

    public TrendingSearchesObserver(HomeFragment presenter, LayoutAdapter adapter) {
        this.presenter = presenter;
        this.adapter = adapter;
    }

    /**
     * The list must not be null. An empty list is still submitted to the adapter and hides the
     * second container.
     */
    @Override
    public void onChanged(Object arg) {
        HomeFragment fragment = presenter;
        LayoutAdapter adapter = this.adapter;
        List<?> items = (List<?>) arg;
        int DEFAULT_INDEX = HomeFragment.DEFAULT_INDEX;

        // A null fragment throws here, before the adapter gets the list.
        Objects.requireNonNull(fragment);
        adapter.submitList(items);
        // Example: a list of 3 items makes the container VISIBLE; a list of 0 sets it to GONE, so
        // it takes no layout space.
        fragment.binding.secondTabListContainer.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
    }
}
