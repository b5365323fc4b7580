/*
 * Holds the toolbar, item list and empty text of one collection's screen, all supplied already
 * found by the caller. The fields are final references, so the binding stays tied to the views it
 * was built with, and a fresh view tree needs a new binding.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/** View binding of fragment_collection_item, the items of one collection or the favorites. */
public final class FragmentCollectionItemBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final MaterialTextView tvNoItems;

    public FragmentCollectionItemBinding(LinearLayout rootView, RecyclerView recyclerView, MaterialToolbar toolbar,
            MaterialTextView tvNoItems) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvNoItems = tvNoItems;
    }
}
