/**
 * Stand-in for Play services' SafeParcelReader: reads what androidx.biometric.SafeParcelWriter
 * writes. An object is a header 0xFFFF0000|20293 and its byte length, then its fields; each field
 * is a header holding its id in the low 16 bits and its size in the high 16 bits, or 0xFFFF there and
 * the size in the next int.
 */
package parcel;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class SafeParcelReader {
    private static final int OBJECT_HEADER = 20293;

    private SafeParcelReader() {
    }

    /** validateObjectHeader: reads the object header and returns the position where its fields end. */
    public static int readHeader(Parcel in) {
        int header = in.readInt();
        int size = readSize(in, header);
        int start = in.dataPosition();
        if ((char) header != OBJECT_HEADER) {
            // Play services throws its own SafeParcelReader.ParseException here and in the checks
            // below, not BadParcelableException.
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > in.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** createString: the field's string, or null for an empty field. */
    public static String readString(Parcel in, int header) {
        int size = readSize(in, header);
        if (size == 0) {
            return null;
        }
        int start = in.dataPosition();
        String value = in.readString();
        in.setDataPosition(start + size);
        return value;
    }

    /** readInt: the field's 4-byte int. */
    public static int readInt(Parcel in, int header) {
        int size = readSize(in, header);
        if (size != 4) {
            throw new BadParcelableException("Expected size 4 got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
        return in.readInt();
    }

    /** skipUnknownField: moves past a field the reader doesn't know. */
    public static void skipField(Parcel in, int header) {
        int size = readSize(in, header);
        in.setDataPosition(in.dataPosition() + size);
    }

    /** ensureAtEnd: the fields must end exactly where the object header said. */
    public static void ensureAtEnd(Parcel in, int end) {
        if (in.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    /** The field's size: from the header's high 16 bits, or the next int when they are 0xFFFF. */
    private static int readSize(Parcel in, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : in.readInt();
    }
}
