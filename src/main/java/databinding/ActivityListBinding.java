/*
 * Inflates the shared list layout and keeps its toolbar actions, empty-state text and
 * RecyclerView, so each list screen reuses one binding type. Callers build it through inflate and
 * attach getRoot themselves, and the fields are final, so they keep the views found at
 * construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.norvolor.R;

/**
 * View binding of activity_list, the list screens (history, downloads, wallpapers, search engines,
 * themes): the toolbar with its delete and share buttons, the list and its empty text.
 */
public final class ActivityListBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final AppCompatImageView ivDelete;
    public final AppCompatImageView ivShare;
    public final MaterialTextView tvNoItems;
    public final RecyclerView recyclerView;

    private ActivityListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        ivDelete = rootView.findViewById(R.id.ivDelete);
        ivShare = rootView.findViewById(R.id.ivShare);
        tvNoItems = rootView.findViewById(R.id.tvNoItems);
        recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    /**
     * A null parent with attachToRoot false returns the root unattached, and layout parameters on
     * the root element are not resolved against any parent.
     */
    public static ActivityListBinding inflate(LayoutInflater inflater) {
        return new ActivityListBinding((LinearLayout) inflater.inflate(R.layout.activity_list, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
