/**
 * Stand-in for two library classes merged under one name: the Play services SafeParcelWriter (the
 * static writers) and the Crashlytics Logger (the instance DEFAULT_LOGGER).
 */
package androidx.biometric;

import android.os.Parcel;
import android.util.Log;

public final class SafeParcelWriter {
    /** The Crashlytics logger. */
    public static final SafeParcelWriter DEFAULT_LOGGER = new SafeParcelWriter();

    private static final String TAG = "FirebaseCrashlytics";

    /** Logs a debug message when the tag is loggable at DEBUG. */
    public void d(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    /** Logs a warning when the tag is loggable at WARN. */
    public void w(String message, Throwable error) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message, error);
        }
    }

    /** beginObjectHeader: writes the header with a length to fill in later; returns the data start. */
    public static int beginObjectHeader(Parcel out, int id) {
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    /** finishObjectHeader (or field): fills in the length of the data written since start. */
    public static void finishObjectHeader(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    /** writeString: field id as a length-prefixed string; a null string writes nothing. */
    public static void writeString(Parcel out, int id, String value) {
        // A null value writes nothing, as the real writer does when its mayNull argument is false;
        // with mayNull true it writes an empty field, which this stub cannot.
        if (value != null) {
            int start = beginObjectHeader(out, id);
            out.writeString(value);
            finishObjectHeader(out, start);
        }
    }

    /** writeInt: field id with the 4-byte size packed into its header. */
    public static void writeInt(Parcel out, int id, int value) {
        out.writeInt(4 << 16 | id);
        out.writeInt(value);
    }
}
