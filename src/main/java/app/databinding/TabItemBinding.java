/*
 * Finds a tab's card view, close button, preview image and title inside a tab view and keeps them;
 * otherwise it fails, naming the missing view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolor.R;

/** View binding of raw_item_home_one, a tab in the tab grids: card, preview, title, close button. */
public final class TabItemBinding {
    public final FrameLayout root;
    public final MaterialCardView card;
    public final AppCompatImageView closeButton;
    public final AppCompatImageView preview;
    public final MaterialTextView title;

    public TabItemBinding(FrameLayout root, MaterialCardView card, AppCompatImageView closeButton,
            AppCompatImageView preview, MaterialTextView title) {
        this.root = root;
        this.card = card;
        this.closeButton = closeButton;
        this.preview = preview;
        this.title = title;
    }

    /** Binds a tab view, naming the first missing view in the exception. */
    public static TabItemBinding bind(View view) {
        // id is moved forward before each lookup, so the failure message always names the view
        // that was not found.
        int id = R.id.cvCard;
        MaterialCardView card = ViewBindings.findChildViewById(view, id);
        if (card != null) {
            id = R.id.ivClose;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton != null) {
                id = R.id.ivThumb;
                AppCompatImageView preview = ViewBindings.findChildViewById(view, id);
                if (preview != null) {
                    id = R.id.tvTitle;
                    MaterialTextView title = ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        // The tab view itself must be a FrameLayout; any other root type throws
                        // ClassCastException here.
                        return new TabItemBinding((FrameLayout) view, card, closeButton, preview, title);
                    }
                }
            }
        }
        // Example: card and close button are present but ivThumb is missing. id stays at
        // R.id.ivThumb, the title is never looked for, and the message ends with ivThumb's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
