/** Stand-in for the Mobile Ads client's native-ad-loaded callback: a loader calls bindAdView with each ad. */
package app.mediation;

public abstract class NativeAdCallbackBase {
    /**
     * Subclasses receive each loaded ad here, and the ad's getters may throw RemoteException.
     */
    public abstract void bindAdView(RemoteNativeAd remoteAd);
}
