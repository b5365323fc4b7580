/*
 * Wraps one collection row: the row itself, its delete icon, its title and its URL. bind looks up
 * the three children under a row view and either returns a complete binding or throws, so callers
 * never receive one with null children.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolor.R;

/** View binding of raw_item_collection_item, a row of a collection or of the favorites. */
public class RawItemCollectionItemBinding {
    public final LinearLayout root;
    public final AppCompatImageView ivDelete;
    public final MaterialTextView tvTitle;
    public final MaterialTextView tvUrl;

    public RawItemCollectionItemBinding(LinearLayout root, AppCompatImageView ivDelete, MaterialTextView tvTitle,
            MaterialTextView tvUrl) {
        this.root = root;
        this.ivDelete = ivDelete;
        this.tvTitle = tvTitle;
        this.tvUrl = tvUrl;
    }

    /** Binds a row view, naming the first missing view in the exception. */
    public static RawItemCollectionItemBinding bind(View view) {
        // id always holds the id being looked up, so when a lookup fails the shared throw below
        // names that view. With ivDelete found but tvTitle missing, for example, id is
        // R.id.tvTitle when control falls through.
        int id = R.id.ivDelete;
        AppCompatImageView ivDelete = ViewBindings.findChildViewById(view, id);
        if (ivDelete != null) {
            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle != null) {
                id = R.id.tvUrl;
                MaterialTextView tvUrl = ViewBindings.findChildViewById(view, id);
                if (tvUrl != null) {
                    // The row view itself must be a LinearLayout; any other type throws
                    // ClassCastException instead of the missing-view exception.
                    return new RawItemCollectionItemBinding((LinearLayout) view, ivDelete, tvTitle, tvUrl);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
