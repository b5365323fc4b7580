/*
 * Binds each trending row as the adapter reports it: fills the title and sets two click listeners,
 * one on the row and one on its icon, and both hold the home fragment and the row's item.
 */
package app.shared;

import android.view.View;
import android.widget.TextView;

import app.browser.HomeFragment;
import app.browser.TrendingSearchClickListener;
import app.browser.data.TrendingSearchItem;
import app.collection.MultiActionClickListener;
import app.ui2.LayoutAdapter;

import com.norvolor.R;

/**
 * The app's merged lambda binding one trending row on the home screen (kind 4, the only one used):
 * the row searches the query at once, its icon opens the search screen filled with it.
 */
public final class IndexedCallback implements LayoutAdapter.OnItemClickListener {
    public final Object target;
    public final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        // These casts need the target to be the home fragment and the item a TrendingSearchItem;
        // any other type throws ClassCastException.
        HomeFragment home = (HomeFragment) target;
        TrendingSearchItem trending = (TrendingSearchItem) item;
        ((TextView) view.findViewById(R.id.tvTitle)).setText(trending.query);
        view.setOnClickListener(new MultiActionClickListener(home, trending, 1));
        // Because the icon has its own click listener, a tap on it is handled there and not by the
        // row's listener.
        view.findViewById(R.id.ivIcon).setOnClickListener(new TrendingSearchClickListener(home, trending));
    }
}
