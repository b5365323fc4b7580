/*
 * Turns a Bundle into a one-line Base64 string and back. fromBundle marshals through a pooled
 * Parcel, and toBundle unmarshals the decoded bytes, rewinds and reads the Bundle. Each Parcel is
 * recycled in finally, even when a step throws.
 */
package bundle;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;

/**
 * Room type converter for a tab child's fragment arguments: the Bundle is flattened to a Parcel and
 * stored as Base64 text, and read back the same way. null stays null.
 */
public final class BundleConverter {

    private BundleConverter() {
    }

    public static String fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            return Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
        } finally {
            parcel.recycle();
        }
    }

    public static Bundle toBundle(String value) {
        if (value == null) {
            return null;
        }
        byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end of the data, so reading without rewinding
            // would find nothing.
            parcel.setDataPosition(0);
            return parcel.readBundle(BundleConverter.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
