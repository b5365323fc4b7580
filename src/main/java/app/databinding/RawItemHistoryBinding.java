/*
 * Finds a history row's delete button, title and address views inside a row view and keeps them.
 * It fails at once if the layout lacks any of them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolor.R;

/** View binding of raw_item_history, a visited page row: title, address and delete button. */
public final class RawItemHistoryBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView deleteButton;
    public final MaterialTextView title;
    public final MaterialTextView url;

    public RawItemHistoryBinding(ConstraintLayout root, AppCompatImageView deleteButton, MaterialTextView title,
            MaterialTextView url) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.title = title;
        this.url = url;
    }

    /** Binds a row view, naming the first missing view in the exception. */
    public static RawItemHistoryBinding bind(View view) {
        // id always holds the view id searched for last, so the exception below reports exactly
        // where the lookup stopped.
        int id = R.id.ivDelete;
        AppCompatImageView deleteButton = ViewBindings.findChildViewById(view, id);
        if (deleteButton != null) {
            id = R.id.tvTitle;
            MaterialTextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.tvUrl;
                MaterialTextView url = ViewBindings.findChildViewById(view, id);
                if (url != null) {
                    // The row view itself must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new RawItemHistoryBinding((ConstraintLayout) view, deleteButton, title, url);
                }
            }
        }
        // Example: a row that has ivDelete but no tvTitle skips the later lookup and leaves id at
        // tvTitle, so the message ends with that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
