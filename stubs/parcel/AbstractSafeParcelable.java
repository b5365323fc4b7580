/** Stand-in for Play services' AbstractSafeParcelable: a Parcelable whose subclasses write only their fields. */
package parcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    /** Safe parcelables carry no file descriptors. */
    @Override
    public final int describeContents() {
        return 0;
    }
}
