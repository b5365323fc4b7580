/*
 * Holds the private tab screen's root, its tab list, the timed close switch and the note text, all
 * set once in the constructor.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of fragment_private_tab_list: the private tabs (recyclerViewIncognito), the
 * close-after-3-minutes switch (swClose3Min) and the empty note (tvNote).
 */
public final class PrivateTabListBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    /**
     * Only the switch view is kept here; its checked state lives in the view.
     */
    public final SwitchMaterial closeSwitch;
    public final MaterialTextView note;

    /**
     * The arguments are kept as given; nothing is looked up or checked for null.
     */
    public PrivateTabListBinding(ConstraintLayout root, RecyclerView recyclerView, SwitchMaterial closeSwitch,
            MaterialTextView note) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.closeSwitch = closeSwitch;
        this.note = note;
    }
}
