/*
 * Shows a mixed list of search results in a ListAdapter: search engines, saved search-history
 * queries, plain query suggestions and browser-history entries. getItemViewType maps each item's
 * class to a type number, and onCreateViewHolder turns that number into a layout and a holder
 * class. onBindViewHolder then picks the binding by holder class. Every row gets new listener
 * objects on each bind. Through each holder's adapter field, those listeners reach the host
 * fragment for searching, filling the input, navigating and deleting.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SuggestionItemBinding;
import app.browser.SearchSuggestionFragment;
import app.browser.data.BrowserHistoryItem;
import app.browser.data.SearchHistoryItem;
import compat.ObjectUtils;
import app.databinding.RawItemHistoryBinding;
import app.databinding.RawItemSearchEngineBinding;
import app.model.SearchEngine;
import app.ui.ActionClickListener;

import com.norvolor.R;
import com.google.android.material.textview.MaterialTextView;

public final class SearchResultsAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    public final SearchSuggestionFragment host;
    public final Context context;

    /**
     * Row for a SearchHistoryItem: a tap searches, the icon fills the input, and a long press asks
     * to delete the entry.
     */
    public final class EditableSuggestionViewHolder extends RecyclerView.ViewHolder {
        // Outer adapter, reached by the click listeners of this row.
        public final SearchResultsAdapter adapter = SearchResultsAdapter.this;
        public final SuggestionItemBinding binding;

        public EditableSuggestionViewHolder(SuggestionItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Row for a plain String suggestion; it uses the same layout as the editable row, but it has
     * no long-press delete.
     */
    public final class QuerySuggestionViewHolder extends RecyclerView.ViewHolder {
        // Outer adapter, reached by the click listeners of this row.
        public final SearchResultsAdapter adapter = SearchResultsAdapter.this;
        public final SuggestionItemBinding binding;

        public QuerySuggestionViewHolder(SuggestionItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Row for a BrowserHistoryItem, with a delete button and a tap-to-open root.
     */
    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        // Outer adapter, reached by the click listeners of this row.
        public final SearchResultsAdapter adapter = SearchResultsAdapter.this;
        public final RawItemHistoryBinding binding;

        public HistoryViewHolder(RawItemHistoryBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Row for a SearchEngine, showing its name and icon and opening its site on tap.
     */
    public final class SearchEngineViewHolder extends RecyclerView.ViewHolder {
        // Outer adapter, reached by the click listeners of this row.
        public final SearchResultsAdapter adapter = SearchResultsAdapter.this;
        public final RawItemSearchEngineBinding binding;

        public SearchEngineViewHolder(RawItemSearchEngineBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public SearchResultsAdapter(SearchSuggestionFragment host) {
        super(new AsyncDifferConfig.Builder<Object>(new DiffUtil.ItemCallback<Object>() {
            @Override
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                return ObjectUtils.areEqual(oldItem, newItem);
            }

            @Override
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                return ObjectUtils.areEqual(oldItem, newItem);
            }
        }).build());
        this.host = host;

        // requireContext throws if the host is not attached, so the adapter must be built while
        // the fragment is attached; the context is kept for inflating rows.
        this.context = host.requireContext();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type numbers are SearchEngine 1, SearchHistoryItem 2, String 3 and BrowserHistoryItem 4;
        // any other class, including a null item, yields 0.
        Object item = getItem(position);
        if (item instanceof SearchEngine) {
            return 1;
        } else if (item instanceof SearchHistoryItem) {
            return 2;
        } else if (item instanceof String) {
            return 3;
        } else if (item instanceof BrowserHistoryItem) {
            return 4;
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            RawItemSearchEngineBinding binding = RawItemSearchEngineBinding.bind(LayoutInflater.from(
                    context).inflate(R.layout.raw_item_search_engine, parent, false));
            holder = new SearchEngineViewHolder(binding);
        } else if (viewType == 2) {
            SuggestionItemBinding binding = SuggestionItemBinding.bind(
                    LayoutInflater.from(
                            context).inflate(R.layout.raw_item_search_suggestion, parent, false));
            holder = new EditableSuggestionViewHolder(binding);
        } else if (viewType == 3) {
            SuggestionItemBinding binding = SuggestionItemBinding.bind(
                    LayoutInflater.from(
                            context).inflate(R.layout.raw_item_search_suggestion, parent, false));
            holder = new QuerySuggestionViewHolder(binding);
        } else {
            RawItemHistoryBinding binding = RawItemHistoryBinding.bind(LayoutInflater.from(
                    context).inflate(R.layout.raw_item_history, parent, false));
            holder = new HistoryViewHolder(binding);
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        // A null item leaves the row unbound.
        if (item == null) {
            return;
        }

        // Each branch casts item to the type that matches its holder class; this relies on
        // getItemViewType and onCreateViewHolder having paired them.
        if (holder instanceof SearchEngineViewHolder) {
            SearchEngineViewHolder siteViewHolder = ((SearchEngineViewHolder) holder);
            SearchEngine searchEngine = (SearchEngine) item;
            siteViewHolder.binding.name.setText(searchEngine.name);
            siteViewHolder.binding.icon
                    .setImageResource(searchEngine.iconRes);
            siteViewHolder.binding.root
                    .setOnClickListener(new SiteClickListener(siteViewHolder, searchEngine));
        } else if (holder instanceof EditableSuggestionViewHolder) {
            EditableSuggestionViewHolder suggestionHolder = ((EditableSuggestionViewHolder) holder);
            SearchHistoryItem suggestionItem = ((SearchHistoryItem) item);
            // bindSuggestion must run first: it sets web-search listeners on both root and icon,
            // and the next line then replaces the icon's listener with the fill action. Reversing
            // the order would leave the icon searching instead of filling.
            bindSuggestion(this, suggestionItem.query, suggestionHolder.binding);
            suggestionHolder.binding.icon
                    .setOnClickListener(new SuggestionFillClickListener(suggestionHolder, suggestionItem));
            suggestionHolder.binding.root
                    .setOnLongClickListener(new SuggestionLongClickListener(suggestionHolder, suggestionItem));
        } else if (holder instanceof QuerySuggestionViewHolder) {
            QuerySuggestionViewHolder suggestionHolder = ((QuerySuggestionViewHolder) holder);
            String suggestion = ((String) item);
            bindSuggestion(this, suggestion, suggestionHolder.binding);
            // The icon's web-search listener is likewise replaced, here by a DispatchClickListener
            // of kind SRA_FILL that fills the input.
            suggestionHolder.binding.icon
                .setOnClickListener(new DispatchClickListener(suggestionHolder, suggestion, DispatchClickListener.SRA_FILL));
        } else if (holder instanceof HistoryViewHolder) {
            HistoryViewHolder historyHolder = ((HistoryViewHolder) holder);
            BrowserHistoryItem historyItem = (BrowserHistoryItem) item;
            historyHolder.binding.title.setText(historyItem.title);
            historyHolder.binding.url.setText(historyItem.url);
            // Listeners are rebuilt on every bind, so a recycled row always acts on its current
            // item.
            historyHolder.binding.deleteButton
                    .setOnClickListener(new HistoryDeleteClickListener(historyHolder, historyItem));
            historyHolder.binding.root
                    .setOnClickListener(new HistoryOpenClickListener(historyHolder, historyItem));
        }
    }

    /**
     * Static, taking the adapter explicitly; it shows the text and makes both the row and its icon
     * run a web search for it, and callers may override the icon listener afterwards.
     */
    public static void bindSuggestion(SearchResultsAdapter adapter, String suggestion, SuggestionItemBinding binding) {
        binding.title.setText(suggestion);

        binding.root
                .setOnClickListener(new WebSearchClickListener(adapter, suggestion));

        binding.icon
                .setOnClickListener(new WebSearchClickListener(adapter, suggestion));
    }
}
