/*
 * Inflates the clear-browsing-data layout once and keeps direct references to its toolbar, five
 * check boxes and clear button, so the screen reads them without repeated lookups. The binding is
 * built only through inflate, and getRoot returns the inflated tree, which has no parent until the
 * caller attaches it.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.norvolor.R;

/** View binding of activity_clear_browsing_data: a check box per kind of data, and the clear button. */
public final class ActivityClearBrowsingDataBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final CheckBox cbHistory;
    public final CheckBox cbCache;
    public final CheckBox cbCookies;
    public final CheckBox cbSiteData;
    public final CheckBox cbFormData;
    public final MaterialButton btClear;

    /**
     * Fields come from plain findViewById, which returns null for an id that is absent from the
     * inflated tree, so no exception is raised at this point.
     */
    private ActivityClearBrowsingDataBinding(LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        cbHistory = rootView.findViewById(R.id.cbHistory);
        cbCache = rootView.findViewById(R.id.cbCache);
        cbCookies = rootView.findViewById(R.id.cbCookies);
        cbSiteData = rootView.findViewById(R.id.cbSiteData);
        cbFormData = rootView.findViewById(R.id.cbFormData);
        btClear = rootView.findViewById(R.id.btClear);
    }

    public static ActivityClearBrowsingDataBinding inflate(LayoutInflater inflater) {
        return new ActivityClearBrowsingDataBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_clear_browsing_data, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
