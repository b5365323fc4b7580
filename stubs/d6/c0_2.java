/** Stand-in for the Mobile Ads client's AdLoader builder. */
package d6;

import app.mediation.NativeAdCallbackBase;

public class c0_2 {
    /** forNativeAd(listener): no ad is ever filled, so the listener is never called and not kept. */
    public void Q1(NativeAdCallbackBase listener) {
    }

    /** build() */
    public m2_2 b() {
        return new m2_2(new n2_2());
    }
}
