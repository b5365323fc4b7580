/*
 * Holds the two-button screen's views as final fields set once in the constructor. rootView and
 * root are separate parameters, so nothing here ties them to one view.
 */
package bindings;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of a screen with a continue and a later button on a LinearLayout root: onboarding
 * screens four and five, and (as FragmentMakeDefaultBrowserBinding) the default-browser prompt.
 */
public class DualButtonBinding {
    public final LinearLayout rootView;
    public final MaterialButton btContinue;
    public final MaterialButton btLater;
    public final LinearLayout root;

    public DualButtonBinding(LinearLayout rootView, MaterialButton btContinue, MaterialButton btLater,
            LinearLayout root) {
        this.rootView = rootView;
        this.btContinue = btContinue;
        this.btLater = btLater;
        this.root = root;
    }
}
