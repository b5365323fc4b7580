/*
 * Inflates the create-collection layout and holds its toolbar, name field, clear icon, colour list
 * and save button for the screen to wire up. The binding is built only through inflate, which
 * parses the layout with no parent, so the caller must attach getRoot itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.norvolor.R;

/** View binding of activity_create_collection: the name with its clear button, the colours and save. */
public final class ActivityCreateCollectionBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final AppCompatEditText etName;
    public final AppCompatImageView ivClear;
    public final RecyclerView recyclerView;
    public final MaterialButton btSave;

    /**
     * Each lookup searches the whole inflated tree by id, and an id that is not found leaves that
     * field null rather than failing.
     */
    private ActivityCreateCollectionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        etName = rootView.findViewById(R.id.etName);
        ivClear = rootView.findViewById(R.id.ivClear);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        btSave = rootView.findViewById(R.id.btSave);
    }

    /**
     * The cast needs the layout's root element to be a LinearLayout; any other root type throws
     * ClassCastException here.
     */
    public static ActivityCreateCollectionBinding inflate(LayoutInflater inflater) {
        return new ActivityCreateCollectionBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_create_collection, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
