/** Stand-in for Google Mobile Ads' InterstitialAd: every load answers no fill, so no ad is ever loaded. */
package interstitial;

import android.content.Context;

import y5.AdRequest;

/**
 * load never calls back, unlike the SDK.
 */
public abstract class InterstitialAd extends viewmodel.SettingsViewModel {
    /** load(context, adUnitId, request, loadCallback): no fill, so the callback's onLoaded is never called. */
    public static void load(Context context, String adUnitId, AdRequest request, Object loadCallback) {
    }
}
