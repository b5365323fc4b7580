/*
 * Adds no fields or methods. Construction passes the loaded-listener holder unchanged to the
 * NativeAdViewBinder constructor.
 */
package app.mediation;

import adloader.NativeAdEvents;

/** NativeAdViewBinder under the name HomeFragment builds it by. */
public final class NativeAdLoadedListenerWrapper extends NativeAdViewBinder {
    public NativeAdLoadedListenerWrapper(NativeAdEvents.LoadedListener holder) {
        super(holder);
    }
}
