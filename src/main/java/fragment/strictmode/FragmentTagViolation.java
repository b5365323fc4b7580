/*
 * A strict mode violation for adding a fragment with a fragment tag, keeping the container it was
 * added to.
 */
package fragment.strictmode;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentTagViolation extends FragmentViolation {
    public final ViewGroup container;

    public FragmentTagViolation(Fragment fragment, ViewGroup container) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
        this.container = container;
    }
}
