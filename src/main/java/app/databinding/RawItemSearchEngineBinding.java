/*
 * Finds a site tile's icon and name views inside a tile view and keeps them, with title as a
 * second name for the same text view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolor.R;

/**
 * View binding of raw_item_search_engine, a site tile: icon and name. databinding.ShortcutItemBinding
 * is the same binding under the home grid's name, which reads the name as title.
 */
public class RawItemSearchEngineBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final MaterialTextView name;
    public final MaterialTextView title;

    public RawItemSearchEngineBinding(ConstraintLayout root, AppCompatImageView icon, MaterialTextView name) {
        this.root = root;
        this.icon = icon;
        this.name = name;
        // An alias, not a copy: title == name, so text set through either appears on the one view.
        this.title = name;
    }

    /** Binds a tile view, naming the first missing view in the exception. */
    public static RawItemSearchEngineBinding bind(View view) {
        // id follows the lookup in progress, so the thrown message names the view that was
        // missing.
        int id = R.id.ivIcon;
        AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.tvName;
            MaterialTextView name = ViewBindings.findChildViewById(view, id);
            if (name != null) {
                return new RawItemSearchEngineBinding((ConstraintLayout) view, icon, name);
            }
        }
        // Example: with no ivIcon, id is still R.id.ivIcon and tvName is never searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
