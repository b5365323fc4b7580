/** Stand-in for the Mobile Ads client's AdError parcel: code, message and domain, written as a safe parcel. */
package adclient;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.biometric.z_2;
import parcel.ParcelReader;

public final class AdErrorParcel extends parcel.ParcelableBase {
    public final int code;
    public final String message;
    public final String domain;

    public AdErrorParcel(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = z_2.beginObjectHeader(out, 20293);
        z_2.writeInt(out, 1, code);
        z_2.writeString(out, 2, message);
        z_2.writeString(out, 3, domain);
        z_2.finishObjectHeader(out, start);
    }

    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new Parcelable.Creator<AdErrorParcel>() {
        @Override
        public AdErrorParcel createFromParcel(Parcel in) {
            int end = ParcelReader.readHeader(in);
            int code = 0;
            String message = null;
            String domain = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch ((char) header) {
                    case 1:
                        code = ParcelReader.readInt(in, header);
                        break;
                    case 2:
                        message = ParcelReader.readString(in, header);
                        break;
                    case 3:
                        domain = ParcelReader.readString(in, header);
                        break;
                    default:
                        ParcelReader.skipField(in, header);
                }
            }
            ParcelReader.ensureAtEnd(in, end);
            return new AdErrorParcel(code, message, domain);
        }

        @Override
        public AdErrorParcel[] newArray(int size) {
            return new AdErrorParcel[size];
        }
    };
}
