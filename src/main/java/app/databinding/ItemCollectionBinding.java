/*
 * Repackages a collection row's binding as this subclass, so callers get the four row views under
 * this type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import databinding.RawItemCollectionItemBinding;

/** The collection row's binding (RawItemCollectionItemBinding) under the name the item click builds. */
public final class ItemCollectionBinding extends RawItemCollectionItemBinding {

    public ItemCollectionBinding(LinearLayout root, AppCompatImageView ivDelete, MaterialTextView tvTitle,
            MaterialTextView tvUrl) {
        super(root, ivDelete, tvTitle, tvUrl);
    }

    public static ItemCollectionBinding bind(View view) {
        RawItemCollectionItemBinding b = RawItemCollectionItemBinding.bind(view);
        // The lookup goes through the parent's bind, so any missing-view failure is the parent's.
        // Its four views are then copied into a new instance.
        return new ItemCollectionBinding(b.root, b.ivDelete, b.tvTitle, b.tvUrl);
    }
}
