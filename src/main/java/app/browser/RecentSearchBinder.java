/*
 * List callback that fills a recent search row. It binds the row through ViewHolder, shows the
 * query, and gives the icon, the row click and the row long press their own handlers, each
 * capturing this item.
 */
package app.browser;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui2.LayoutAdapter;
import app.browser.data.SearchHistoryItem;
import app.ui.MultiClickListener;
import app.viewbinding.ViewHolder;

import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

// Binds a search history row and its click handlers
public final class RecentSearchBinder implements LayoutAdapter.OnItemClickListener {
    public final HomeFragment presenter;
    public final Context context;

    public RecentSearchBinder(HomeFragment presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    /**
     * arg1 must be a SearchHistoryItem. The position arg2 is unused. The listeners are set again
     * on every bind, so a recycled row never keeps the previous item's handlers.
     */
    @Override
    public void onItemClick(View view, Object arg1, int arg2) {
        HomeFragment fragment = presenter;
        Context context = this.context;
        // Any other item type throws ClassCastException at this cast.
        SearchHistoryItem item = (SearchHistoryItem) arg1;
        int DEFAULT_INDEX = HomeFragment.DEFAULT_INDEX;

        // A null presenter fails here, before the row is touched.
        Objects.requireNonNull(fragment);
        ViewHolder viewHolder = ViewHolder.bind(view);
        viewHolder.titleText.setText(item.query);
        viewHolder.iconButton.setOnClickListener(new MultiClickListener(fragment, item, 2));
        // A click on the row reruns the query as a web search through RecentSearchClickListener.
        viewHolder.root.setOnClickListener(new RecentSearchClickListener(fragment, item));
        viewHolder.root.setOnLongClickListener(new ItemLongClickListener(context, item));
    }

}
