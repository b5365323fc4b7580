/*
 * Holds the views of the collection list sheet: a container for one collection's items, the
 * add-new and favorites rows, the group list and its empty text. The caller supplies the views,
 * and emptyView is set to the same object as tvNoItem, so showing or hiding the view under either
 * name affects the one view.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/** View binding of fragment_collection_group; the delete callback reads tvNoItem as emptyView. */
public final class FragmentCollectionGroupBinding {
    public final FrameLayout rootView;
    public final FrameLayout collectionItemContainer;
    public final LinearLayout llAddNew;
    public final LinearLayout llFavorite;
    public final RecyclerView recyclerView;
    public final MaterialTextView tvNoItem;
    public final MaterialTextView emptyView;

    public FragmentCollectionGroupBinding(FrameLayout rootView, FrameLayout collectionItemContainer,
            LinearLayout llAddNew, LinearLayout llFavorite, RecyclerView recyclerView, MaterialTextView tvNoItem) {
        this.rootView = rootView;
        this.collectionItemContainer = collectionItemContainer;
        this.llAddNew = llAddNew;
        this.llFavorite = llFavorite;
        this.recyclerView = recyclerView;
        this.tvNoItem = tvNoItem;
        this.emptyView = tvNoItem;
    }
}
