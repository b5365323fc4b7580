/** Stand-in for the Mobile Ads client's native ad (NativeAd over a remote ad), as its destroy action sees it. */
package mediation;

import app.mediation.RemoteNativeAd;

public abstract class RemoteEventForwarder extends adloader.NativeAdEvents {
    public final RemoteNativeAd remote;

    protected RemoteEventForwarder(RemoteNativeAd remote) {
        this.remote = remote;
    }
}
