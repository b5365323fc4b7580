/** Stand-in for AndroidX FragmentStrictMode: its Policy (here ViolationPolicy) and the policy's listener. */
package fragment.strictmode;

/**
 * Only the part PolicyViolationRunnable reads: the listener a policy hands each violation to.
 */
public final class StrictModeSettings {
    /**
     * The private constructor leaves the class as a holder for its nested types; it cannot be
     * instantiated from outside.
     */
    private StrictModeSettings() {
    }

    /** FragmentStrictMode.OnViolationListener: told of each violation of the policy. */
    public interface Listener {
        void execute(FragmentViolation violation);
    }

    /** FragmentStrictMode.Policy: the listener its violations are posted to. */
    public static final class ViolationPolicy {
        /**
         * callback is final, so a policy hands every violation to the listener it was built with.
         */
        public final Listener callback;

        public ViolationPolicy(Listener callback) {
            this.callback = callback;
        }
    }
}
