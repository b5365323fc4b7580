/** Stand-in for the Mobile Ads client's IVideoController: the remote controller of an ad's video. */
package adclient;

import android.os.IInterface;

/**
 * Declares no methods, unlike the real IVideoController, which has calls such as play and pause.
 */
public interface RemoteVideoController extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IVideoController";
}
