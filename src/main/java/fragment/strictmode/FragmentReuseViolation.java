/*
 * A strict mode violation for reusing a fragment under a previous ID. The parameter checks run
 * after the superclass builds the message, because Java requires the super call first.
 */
package fragment.strictmode;

import androidx.fragment.app.Fragment;

import app.mediation.StringUtils;

public final class FragmentReuseViolation extends FragmentViolation {
    public FragmentReuseViolation(Fragment fragment, String previousFragmentId) {
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
        StringUtils.checkNotNullParameter(fragment, "fragment");
        StringUtils.checkNotNullParameter(previousFragmentId, "previousFragmentId");
    }
}
