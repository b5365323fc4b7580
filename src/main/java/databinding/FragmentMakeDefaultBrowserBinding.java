/*
 * Gives the make-default-browser screen its own binding type on top of the shared two-button
 * binding, without adding members.
 */
package databinding;

import android.widget.LinearLayout;

import bindings.DualButtonBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of fragment_make_default_browser: the two-button binding (DualButtonBinding). */
public final class FragmentMakeDefaultBrowserBinding extends DualButtonBinding {

    /**
     * The continue and later buttons and both layouts are passed to the parent unchanged.
     */
    public FragmentMakeDefaultBrowserBinding(LinearLayout rootView, MaterialButton btContinue,
            MaterialButton btLater, LinearLayout root) {
        super(rootView, btContinue, btLater, root);
    }
}
