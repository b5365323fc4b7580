/*
 * Immutable string-and-count pair that writes itself to a Parcel as field 1 and field 2 inside an
 * object header, and is rebuilt through the shared CREATOR.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ParcelableResult extends parcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelableResultCreator();
    public final String value;
    public final int count;

    public ParcelableResult(@Nullable String value, int count) {
        // A null value is stored as an empty string, so readers of value never see null.
        this.value = value == null ? "" : value;
        this.count = count;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Field ids 1 and 2 must stay in step with ParcelableResultCreator, which reads them back
        // by id.
        int header = androidx.biometric.SafeParcelWriter.beginObjectHeader(parcel, 20293);
        androidx.biometric.SafeParcelWriter.writeString(parcel, 1, value);
        androidx.biometric.SafeParcelWriter.writeInt(parcel, 2, count);
        androidx.biometric.SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
