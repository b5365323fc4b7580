/** Stand-in for the Mobile Ads client's INativeAdImage.Stub: turns a binder into a RemoteIcon. */
package app.mediation;

import android.os.IBinder;

public final class RemoteIconStub {
    private RemoteIconStub() {
    }

    public static RemoteIcon asInterface(IBinder binder) {
        // For a binder from another process, the lambda makes a RemoteIcon whose only method,
        // asBinder, returns that binder.
        return ParcelUtils.asInterface(binder, RemoteIcon.DESCRIPTOR, RemoteIcon.class, remote -> () -> remote);
    }
}
