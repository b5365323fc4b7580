/** Stand-in for the Mobile Ads client's NativeAd over a remote ad; the stand-in's ads carry no icon. */
package app.mediation;

/**
 * Wraps a remote native ad through the forwarder it extends and adds an icon field that stays null
 * unless a caller sets it.
 */
public class MappedNativeAd extends mediation.RemoteEventForwarder {
    public NativeAdImage icon;

    public MappedNativeAd(RemoteNativeAd remote) {
        super(remote);
    }
}
