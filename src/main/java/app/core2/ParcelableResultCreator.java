/*
 * Rebuilds a ParcelableResult from a parcel by walking its fields by id until the header's end
 * position, and makes typed arrays for the Parcelable framework.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import parcel.SafeParcelReader;

public final class ParcelableResultCreator implements Parcelable.Creator<ParcelableResult> {

    @NonNull
    @Override
    public final ParcelableResult createFromParcel(@NonNull Parcel parcel) {
        String str = null;
        int count = 0;
        int r = SafeParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < r) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id; for example, header 0x00040002
            // gives id 2 and is read as the count.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Unknown ids are skipped, so a missing field leaves str null (stored as
                    // empty) or count 0.
                    SafeParcelReader.skipField(parcel, header);
                } else {
                    count = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                str = SafeParcelReader.readString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, r);
        return new ParcelableResult(str, count);
    }

    @NonNull
    @Override
    public final ParcelableResult[] newArray(int size) {
        return new ParcelableResult[size];
    }
}
