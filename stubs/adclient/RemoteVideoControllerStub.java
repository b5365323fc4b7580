/** Stand-in for the Mobile Ads client's IVideoController.Stub: turns a binder into a RemoteVideoController. */
package adclient;

import android.os.IBinder;

import app.mediation.ParcelUtils;

public final class RemoteVideoControllerStub {
    private RemoteVideoControllerStub() {
    }

    public static RemoteVideoController asInterface(IBinder binder) {
        return ParcelUtils.asInterface(binder, RemoteVideoController.DESCRIPTOR, RemoteVideoController.class,
                remote -> () -> remote);
    }
}
