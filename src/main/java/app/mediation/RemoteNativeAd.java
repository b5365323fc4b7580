/** Stand-in for the Mobile Ads client's remote native ad (IUnifiedNativeAd): its assets, read over Binder. */
package app.mediation;

import android.os.RemoteException;

/**
 * Each getter is a Binder call that may throw RemoteException, so callers must handle failure
 * asset by asset.
 */
public interface RemoteNativeAd {
    String getStore() throws RemoteException;

    String getAdvertiser() throws RemoteException;

    String getHeadline() throws RemoteException;

    String getBody() throws RemoteException;

    String getCallToAction() throws RemoteException;

    /** The rating, or -1 when the ad has none. */
    double getStarRating() throws RemoteException;

    void destroy() throws RemoteException;

    /** destroy() as the ad's destroy action calls it. */
    default void forward() throws RemoteException {
        destroy();
    }
}
