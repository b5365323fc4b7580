/** Stand-in for the Mobile Ads client's INativeAdImage.Stub: turns a binder into a RemoteImage. */
package app.mediation;

import android.os.IBinder;

public final class RemoteImageStub {
    private RemoteImageStub() {
    }

    /** The icon and the image are one interface, so RemoteIconStub does the work. */
    public static RemoteImage asInterface(IBinder binder) {
        // The RemoteIcon it gets is already a RemoteImage, so it is returned as it is; a null
        // binder gives null.
        return RemoteIconStub.asInterface(binder);
    }
}
