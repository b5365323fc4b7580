/*
 * Parcelable creator that rebuilds a ParcelRecord from a parcel and makes ParcelRecord arrays of
 * the requested size with null slots.
 */
package app.mediation;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelRecord(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelRecord[i];
    }
}
