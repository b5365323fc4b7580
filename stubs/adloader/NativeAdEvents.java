/** Stand-in for Google Mobile Ads' NativeAd: a loaded native ad. The stand-in loads none. */
package adloader;

/**
 * LoadedListener declares no method here, unlike NativeAd.OnNativeAdLoadedListener, which declares
 * onNativeAdLoaded.
 */
public abstract class NativeAdEvents {
    /** OnNativeAdLoadedListener: would be told of a loaded ad. */
    public interface LoadedListener {
    }
}
