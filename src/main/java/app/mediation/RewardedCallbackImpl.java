/** Stand-in for the Mobile Ads client's rewarded callback: the Binder stub a bidding adapter calls back, handing each call to its loader's listener. */
package app.mediation;

/**
 * Each callback builds its own Loader at construction, so stubs never share a listener holder.
 */
public final class RewardedCallbackImpl extends RewardedCallbackStub {
    public final Loader holder;

    public RewardedCallbackImpl(RewardedAdListener listener) {
        // The listener is stored as given, with no null check.
        this.holder = new Loader(listener);
    }

    /** The rewarded-ad load the callback reports to. */
    public static final class Loader {
        /**
         * Final, so a Loader always reports to the listener it was built with.
         */
        public final RewardedAdListener listener;

        public Loader(RewardedAdListener listener) {
            this.listener = listener;
        }
    }
}
