/*
 * Holder of the tools bar's root and its six search type buttons, all set once by the constructor.
 * root is a second name for rootView, so both refer to one layout.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the search screen's bottom tools bar (clBottom in fragment_search_suggestion):
 * one button per search type. SearchBottomBarBinding is the same binding under the name the
 * search screen builds it with.
 */
public class SearchToolsBinding {
    public final ConstraintLayout rootView;
    /** rootView, as KeyboardVisibilityRunnable reads it. */
    public final ConstraintLayout root;
    public final AppCompatImageView ivImage;
    public final AppCompatImageView ivNews;
    public final AppCompatImageView ivSearch;
    public final AppCompatImageView ivShopping;
    public final AppCompatImageView ivVideo;
    public final AppCompatImageView ivVoice;

    /**
     * The arguments are stored as given, with no null checks. The six buttons share one type, so
     * the order at the call site must match the parameter order.
     */
    public SearchToolsBinding(ConstraintLayout rootView, AppCompatImageView ivImage, AppCompatImageView ivNews,
            AppCompatImageView ivSearch, AppCompatImageView ivShopping, AppCompatImageView ivVideo,
            AppCompatImageView ivVoice) {
        this.rootView = rootView;
        // KeyboardVisibilityRunnable shows and hides the whole bar through this name.
        this.root = rootView;
        this.ivImage = ivImage;
        this.ivNews = ivNews;
        this.ivSearch = ivSearch;
        this.ivShopping = ivShopping;
        this.ivVideo = ivVideo;
        this.ivVoice = ivVoice;
    }
}
