/** Stand-in for Play services' SafeParcelReader under its obfuscated name: hands on to parcel.ParcelReader. */
package v6;

import android.os.Parcel;

import parcel.ParcelReader;

public final class b_2 {
    private b_2() {
    }

    /** validateObjectHeader: the position where the object's fields end. */
    public static int r(Parcel in) {
        return ParcelReader.readHeader(in);
    }

    /** skipUnknownField */
    public static void q(Parcel in, int header) {
        ParcelReader.skipField(in, header);
    }

    /** readInt */
    public static int n(Parcel in, int header) {
        return ParcelReader.readInt(in, header);
    }

    /** createString */
    public static String e(Parcel in, int header) {
        return ParcelReader.readString(in, header);
    }

    /** ensureAtEnd */
    public static void j(Parcel in, int end) {
        ParcelReader.ensureAtEnd(in, end);
    }
}
