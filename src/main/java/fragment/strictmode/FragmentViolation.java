/*
 * The unchecked base type of every fragment strict mode violation here, holding the offending
 * fragment after passing it to checkNotNullParameter.
 */
package fragment.strictmode;

import androidx.fragment.app.Fragment;

import app.mediation.StringUtils;

public abstract class FragmentViolation extends RuntimeException {
    public final Fragment fragment;

    public FragmentViolation(Fragment fragment, String message) {
        super(message);
        StringUtils.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
