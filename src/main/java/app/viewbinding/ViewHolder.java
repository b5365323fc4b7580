/*
 * Wraps the suggestion row binding under a second set of field names: titleText and iconButton
 * point at the same views as the parent's title and icon.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.SuggestionItemBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * The suggestion row's binding (SuggestionItemBinding) under the name the home screen's recent
 * searches bind, which reads the text as titleText and the arrow as iconButton.
 */
public final class ViewHolder extends SuggestionItemBinding {
    public final MaterialTextView titleText;
    public final AppCompatImageView iconButton;

    public ViewHolder(LinearLayout root, AppCompatImageView icon, MaterialTextView title) {
        super(root, icon, title);
        this.titleText = title;
        this.iconButton = icon;
    }

    public static ViewHolder bind(View view) {
        SuggestionItemBinding b = SuggestionItemBinding.bind(view);
        // The parent binding finds the views, and its root, icon and title are then passed to a
        // new holder, so both bindings share one set of views.
        return new ViewHolder(b.root, b.icon, b.title);
    }
}
