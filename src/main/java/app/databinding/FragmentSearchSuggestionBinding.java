/*
 * Keeps the search screen's eight views and exposes four of them a second time under other field
 * names. Each alias points to the very same view object.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of fragment_search_suggestion. The search screen's listeners read the input, the
 * voice button and the tools bar under other names (searchInput, voiceButton/searchFab, toolsBar).
 */
public final class FragmentSearchSuggestionBinding {
    public final ConstraintLayout rootView;
    public final SearchBottomBarBinding clBottom;
    public final AppCompatEditText etSearch;
    public final FloatingActionButton fbVoice;
    public final AppCompatImageView ivClear;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivSearch;
    public final RecyclerView recyclerView;
    public final AppCompatEditText searchInput;
    public final FloatingActionButton voiceButton;
    public final FloatingActionButton searchFab;
    public final SearchBottomBarBinding toolsBar;

    /**
     * Only the eight distinct views are passed in; the four alias fields are derived from them at
     * the end.
     */
    public FragmentSearchSuggestionBinding(ConstraintLayout rootView, SearchBottomBarBinding clBottom,
            AppCompatEditText etSearch, FloatingActionButton fbVoice, AppCompatImageView ivClear,
            AppCompatImageView ivClose, AppCompatImageView ivSearch, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.etSearch = etSearch;
        this.fbVoice = fbVoice;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.ivSearch = ivSearch;
        this.recyclerView = recyclerView;
        // The aliases share identity: searchInput == etSearch and voiceButton == searchFab ==
        // fbVoice. A listener or text set through one name is seen through the others.
        this.searchInput = etSearch;
        this.voiceButton = fbVoice;
        this.searchFab = fbVoice;
        // toolsBar is clBottom, the nested tools bar binding, not a separate instance.
        this.toolsBar = clBottom;
    }
}
