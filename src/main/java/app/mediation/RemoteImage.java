/** Stand-in for the Mobile Ads client's INativeAdImage as the mapper's getImage gives it: the remote image asset. */
package app.mediation;

import android.os.IInterface;

public interface RemoteImage extends IInterface {
    /**
     * The descriptor passed to queryLocalInterface; RemoteIconStub and WrapperReader-style lookups
     * match binders by it.
     */
    String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdImage";
}
