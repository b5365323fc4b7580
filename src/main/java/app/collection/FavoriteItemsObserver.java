/*
 * Feeds each emitted favorites list to the adapter and toggles the fragment's no-items text:
 * visible for an empty list, invisible otherwise.
 */
package app.collection;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import databinding.FragmentCollectionItemBinding;
import app.ui2.LayoutAdapter;

public final class FavoriteItemsObserver implements Observer {
    public final LayoutAdapter adapter;

    public final CollectionItemFragment fragment;

    public FavoriteItemsObserver(CollectionItemFragment fragment, LayoutAdapter adapter) {
        super();
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object value) {
        CollectionItemFragment owner = this.fragment;
        ListAdapter listAdapter = this.adapter;
        java.util.List items = (java.util.List)value;
        int visibility = 0;
        // The list is submitted before the empty check. It must be non-null, because isEmpty is
        // called on it.
        listAdapter.submitList(items);
        FragmentCollectionItemBinding binding = owner.binding;
        if (!items.isEmpty()) {
            visibility = 4;
        }
        binding.tvNoItems.setVisibility(visibility);
    }
}
