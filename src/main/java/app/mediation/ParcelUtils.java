/** Stand-in for the Mobile Ads client's parcel helpers: binders, nullable parcelables and the end-of-read check. */
package app.mediation;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public final class ParcelUtils {
    /** The class loader lists and parcelables are read with. */
    public static final ClassLoader classLoader = ParcelUtils.class.getClassLoader();

    private ParcelUtils() {
    }

    /** Writes the object's binder, or a null binder for a null object. */
    public static void writeStrongInterface(Parcel data, IInterface value) {
        // No presence flag is written, so the reader uses readStrongBinder and gets a null binder
        // back for a null object.
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Reads a parcelable written after a presence int; 0 means null. */
    public static Object readParcelable(Parcel data, Parcelable.Creator creator) {
        // The flag int is always consumed, even when it is 0 and the creator is never called, so
        // the cursor ends past the flag either way.
        return data.readInt() == 0 ? null : creator.createFromParcel(data);
    }

    /** Fails when the caller left bytes unread, which means the two sides disagree on the layout. */
    public static void finishReading(Parcel data) {
        // dataAvail counts the bytes left between the current position and the end; 0 means the
        // read used exactly what was written.
        int unread = data.dataAvail();
        // Only leftover bytes fail here; for example, a parcel with 4 bytes left reports unread
        // size 4.
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }

    /**
     * The interface behind binder: the local object when it lives in this process, else proxy's view
     * of the remote one; null for a null binder.
     */
    public static <T extends IInterface> T asInterface(IBinder binder, String descriptor, Class<T> type,
            Function<IBinder, T> proxy) {
        if (binder == null) {
            return null;
        }
        // A binder owned by this process returns its own object, so calls skip Binder
        // transactions; a binder from another process returns null.
        IInterface local = binder.queryLocalInterface(descriptor);
        // isInstance is false for null, so a missing local interface, or one of another type,
        // always falls through to proxy.
        return type.isInstance(local) ? type.cast(local) : proxy.apply(binder);
    }
}
