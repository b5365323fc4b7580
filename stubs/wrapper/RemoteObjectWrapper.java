/** Stand-in for Play services' IObjectWrapper: an object handed across a Binder as an opaque binder. */
package wrapper;

import android.os.IInterface;

public interface RemoteObjectWrapper extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
}
