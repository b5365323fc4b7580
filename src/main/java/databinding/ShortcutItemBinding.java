/*
 * Binds the home grid's site tiles with the search-engine row's binding, exposing root, icon and
 * name through the parent's fields.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.RawItemSearchEngineBinding;

import com.google.android.material.textview.MaterialTextView;

/** The site tile's binding (RawItemSearchEngineBinding) under the name the home grid binds. */
public final class ShortcutItemBinding extends RawItemSearchEngineBinding {

    public ShortcutItemBinding(ConstraintLayout root, AppCompatImageView icon, MaterialTextView name) {
        super(root, icon, name);
    }

    /**
     * The parent's bind does the lookups and throws on a missing view. Its result is then
     * rewrapped in this type, so the three fields hold the same views as b.
     */
    public static ShortcutItemBinding bind(View view) {
        RawItemSearchEngineBinding b = RawItemSearchEngineBinding.bind(view);
        return new ShortcutItemBinding(b.root, b.icon, b.name);
    }
}
