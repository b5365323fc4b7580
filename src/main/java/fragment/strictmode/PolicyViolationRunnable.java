/*
 * A Runnable that, when run, hands its stored violation to the callback of its stored policy. Both
 * fields are passed to checkNotNullParameter first, and the callback runs on whichever thread runs
 * this object, not on the thread that built it.
 */
package fragment.strictmode;

import app.mediation.StringUtils;

public final class PolicyViolationRunnable implements Runnable {
    public final StrictModeSettings.ViolationPolicy policy;
    public final FragmentViolation violation;

    public PolicyViolationRunnable(StrictModeSettings.ViolationPolicy policy, FragmentViolation violation) {
        this.policy = policy;
        this.violation = violation;
    }

    @Override
    public final void run() {
        StrictModeSettings.ViolationPolicy policy = this.policy;
        FragmentViolation violation = this.violation;
        StringUtils.checkNotNullParameter(policy, "$policy");
        StringUtils.checkNotNullParameter(violation, "$violation");
        policy.callback.execute(violation);
    }
}
