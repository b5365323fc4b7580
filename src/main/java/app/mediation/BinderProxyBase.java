/** Stand-in for the Mobile Ads client's Binder proxy base: sends a call to the remote object and hands back its reply. */
package app.mediation;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a remote call: a subclass takes a parcel from obtainRequest, writes its
 * arguments, and passes the parcel with a call code to transactAndReply or transactNoReply. The
 * request is recycled on every path, so the caller must not touch it afterwards. The reply comes
 * back positioned after its exception header, and the caller reads and recycles it.
 */
public abstract class BinderProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;
    /** Flags for every transact; 0 waits for the reply. */
    private final int flags;

    protected BinderProxyBase(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A request parcel that starts with the interface token the remote stub checks. */
    protected final Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        // The token must be written first, because the stub checks it before reading any argument.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends data under code and gives the reply past its exception header; the caller recycles it.
     * A failed call surfaces as an unchecked exception, as the overriding methods declare none.
     */
    protected final Parcel transactAndReply(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            // With flags 0 this call blocks until the remote side has answered.
            remote.transact(code, data, reply, flags);
            // Rethrows any exception the remote side wrote into the reply, before a result is
            // read.
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            // On failure the reply is never handed out, so it is recycled here.
            reply.recycle();
            // rethrowAsRuntimeException wraps the RemoteException in an unchecked exception, which
            // is then thrown.
            throw e.rethrowAsRuntimeException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** Sends data under code and drops the reply once its exception header is checked. */
    protected final void transactNoReply(int code, Parcel data) {
        // The exception header is still checked, so remote failures surface even for calls that
        // return no result.
        transactAndReply(code, data).recycle();
    }
}
