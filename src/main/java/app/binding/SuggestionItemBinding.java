/*
 * Row binding holding the root LinearLayout with its icon and title views, built by bind from an
 * inflated row view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolor.R;

/**
 * View binding of raw_item_search_suggestion, a search suggestion or recent search row: the text
 * and the fill-in arrow. app.viewbinding.ViewHolder is the same binding under the home screen's name.
 */
public class SuggestionItemBinding {
    public final LinearLayout root;
    public final AppCompatImageView icon;
    public final MaterialTextView title;

    public SuggestionItemBinding(LinearLayout root, AppCompatImageView icon, MaterialTextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    /** Binds a row view, naming the first missing view in the exception. */
    public static SuggestionItemBinding bind(View view) {
        // id always holds the lookup in progress, so on failure the message names the first view
        // found missing; if ivIcon exists but tvTitle does not, it names tvTitle.
        int id = R.id.ivIcon;
        AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.tvTitle;
            MaterialTextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                // The row's root must be a LinearLayout, or this cast throws ClassCastException.
                return new SuggestionItemBinding((LinearLayout) view, icon, title);
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
