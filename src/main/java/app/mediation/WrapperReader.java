/** Stand-in for the Mobile Ads client's object-wrapper reader: the wrapper binder in a reply. */
package app.mediation;

import android.os.Parcel;

import wrapper.RemoteObjectWrapper;

public final class WrapperReader {
    private WrapperReader() {
    }

    /** Reads the reply's wrapper binder and recycles the reply. */
    public static RemoteObjectWrapper readFromReply(Parcel reply) {
        // A null binder gives null; a binder from another process becomes a wrapper whose asBinder
        // returns it.
        RemoteObjectWrapper wrapper = ParcelUtils.asInterface(reply.readStrongBinder(),
                RemoteObjectWrapper.DESCRIPTOR, RemoteObjectWrapper.class, binder -> () -> binder);
        // Recycled only after the binder is taken out, so the caller must not use reply again.
        reply.recycle();
        return wrapper;
    }
}
