/** Stand-in for the Mobile Ads client's Binder stub base: checks the caller's interface token and hands the call to dispatchTransaction. */
package app.mediation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server side of a remote call. onTransact leaves framework codes to Binder, checks the interface
 * token on user codes, and hands those codes to the subclass's dispatchTransaction.
 */
public abstract class BinderStubBase extends Binder implements IInterface {
    protected BinderStubBase(String descriptor) {
        // Registers this object under descriptor. queryLocalInterface with that descriptor then
        // returns the object itself, so callers in the same process can skip parcels.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Runs the call for code; false when the code is not one of this interface's. */
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are the framework's own (ping, dump, interface queries).
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // enforceInterface throws SecurityException when the token the caller wrote differs from
        // this descriptor.
        data.enforceInterface(getInterfaceDescriptor());
        // A false result tells Binder that the code was not handled.
        return dispatchTransaction(code, data, reply);
    }
}
