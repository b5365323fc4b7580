/*
 * Holds the normal tab grid's root frame and its RecyclerView, both fixed once constructed and
 * never checked for null.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of fragment_local_tab_list, the grid of normal tabs. */
public final class LocalTabListBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;

    public LocalTabListBinding(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
