/** Stand-in for a Mobile Ads internal parcelable record: a string and an int, written plainly. */
package app.mediation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The layout is the string, then the int; writeToParcel and the Parcel constructor must keep this
 * same order, or every read after the first is misaligned.
 */
public final class ParcelRecord implements Parcelable {
    /**
     * Android looks up a Parcelable's factory by this exact static field name.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    public final String value;
    public final int count;

    public ParcelRecord(String value, int count) {
        this.value = value;
        this.count = count;
    }

    /** Reads what writeToParcel wrote. */
    public ParcelRecord(Parcel in) {
        this(in.readString(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(value);
        out.writeInt(count);
    }

    @Override
    public int describeContents() {
        // 0 means no special contents, such as file descriptors, are written.
        return 0;
    }
}
