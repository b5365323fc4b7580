package app.mediation;

import adloader.NativeAdEvents;

/** NativeAdViewBinder under the obfuscated name HomeFragment builds it by. */
public final class b20 extends NativeAdViewBinder {
    public b20(NativeAdEvents.LoadedListener holder) {
        super(holder);
    }
}
