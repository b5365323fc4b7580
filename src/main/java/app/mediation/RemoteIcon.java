/** Stand-in for the Mobile Ads client's INativeAdImage as the mapper's getIcon gives it: the remote image asset. */
package app.mediation;

import android.os.IInterface;

public interface RemoteIcon extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdImage";
}
