/*
 * Subclasses the tools bar binding without adding anything, so an instance is a SearchToolsBinding
 * holding the same seven views.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SearchToolsBinding;

/** The search screen's tools bar binding (SearchToolsBinding) under the name the screen builds. */
public final class SearchBottomBarBinding extends SearchToolsBinding {

    public SearchBottomBarBinding(ConstraintLayout rootView, AppCompatImageView ivImage, AppCompatImageView ivNews,
            AppCompatImageView ivSearch, AppCompatImageView ivShopping, AppCompatImageView ivVideo,
            AppCompatImageView ivVoice) {
        // Passes the views to the parent in the order they were received.
        super(rootView, ivImage, ivNews, ivSearch, ivShopping, ivVideo, ivVoice);
    }
}
