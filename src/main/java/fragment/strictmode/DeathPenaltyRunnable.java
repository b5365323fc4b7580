/*
 * A Runnable that logs a fragment strict mode violation, with the location text, at error level
 * and then throws that same violation. Since FragmentViolation is unchecked, run can throw it
 * directly, and whichever thread runs this ends with the exception unless something catches it.
 */
package fragment.strictmode;

import android.util.Log;

import app.mediation.StringUtils;

public final class DeathPenaltyRunnable implements Runnable {
    public final String location;
    public final FragmentViolation violation;

    public DeathPenaltyRunnable(String location, FragmentViolation violation) {
        this.location = location;
        this.violation = violation;
    }

    @Override
    public final void run() {
        String location = this.location;
        FragmentViolation violation = this.violation;
        StringUtils.checkNotNullParameter(violation, "$violation");
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + location, violation);
        throw violation;
    }
}
