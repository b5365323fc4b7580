/** Stand-in for the Mobile Ads client's INativeAdImage.Stub: turns a binder into a RemoteImage. */
package app.mediation;

import android.os.IBinder;

public final class RemoteImageStub {
    private RemoteImageStub() {
    }

    public static RemoteImage asInterface(IBinder binder) {
        return ParcelUtils.asInterface(binder, RemoteImage.DESCRIPTOR, RemoteImage.class, remote -> () -> remote);
    }
}
