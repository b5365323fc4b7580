/*
 * LiveData observer for the news list. It shows historyContainer, which is the cvNews card, only
 * when the list has items, and then passes the list to the adapter.
 */
package app.browser;

import android.view.View;

import app.ui2.LayoutAdapter;

import java.util.List;

// Shows the history section only when it has items and submits the list to the adapter
public final class NewsItemsObserver implements androidx.lifecycle.Observer {
    public final HomeFragment presenter;
    public final LayoutAdapter adapter;

    public NewsItemsObserver(HomeFragment presenter, LayoutAdapter adapter) {
        this.presenter = presenter;
        this.adapter = adapter;
    }

    /**
     * Here visibility is set before the list is submitted. A null list throws at size().
     */
    @Override
    public void onChanged(Object arg) {
        HomeFragment fragment = presenter;
        LayoutAdapter adapter = this.adapter;
        // A value that is not a List throws ClassCastException here.
        List<?> items = (List<?>) arg;

        fragment.binding.historyContainer.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
        adapter.submitList(items);
    }

}
