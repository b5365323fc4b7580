/*
 * A strict mode violation raised when the user visible hint is set on a fragment, with the
 * requested value in the message.
 */
package fragment.strictmode;

import androidx.fragment.app.Fragment;

import app.mediation.StringUtils;

public final class UserVisibleHintViolation extends FragmentViolation {
    public UserVisibleHintViolation(Fragment fragment, boolean isVisibleToUser) {
        super(fragment, "Attempting to set user visible hint to " + isVisibleToUser + " for fragment " + fragment);
        StringUtils.checkNotNullParameter(fragment, "fragment");
    }
}
