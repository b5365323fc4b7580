package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ParcelableResultCreator implements Parcelable.Creator<ParcelableResult> {

    @NonNull
    @Override
    public final ParcelableResult createFromParcel(@NonNull Parcel parcel) {
        String str = null;
        int count = 0;
        int r = v6.b_2.r(parcel);
        while (parcel.dataPosition() < r) {
            int header = parcel.readInt();
            // The field id is the header's low 16 bits; unknown ids are skipped, so extra fields
            // don't break reading.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    v6.b_2.q(parcel, header);
                } else {
                    count = v6.b_2.n(parcel, header);
                }
            } else {
                str = v6.b_2.e(parcel, header);
            }
        }
        v6.b_2.j(parcel, r);
        // Absent fields stay null and 0, and the constructor turns null into "".
        return new ParcelableResult(str, count);
    }

    @NonNull
    @Override
    public final ParcelableResult[] newArray(int size) {
        return new ParcelableResult[size];
    }
}
