/** Stand-in for the Mobile Ads client's AdError parcel: code, message and domain, written as a safe parcel. */
package adclient;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.biometric.SafeParcelWriter;
import parcel.SafeParcelReader;

public final class AdErrorParcel extends parcel.AbstractSafeParcelable {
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
        int start = SafeParcelWriter.beginObjectHeader(out, 20293);
        SafeParcelWriter.writeInt(out, 1, code);
        SafeParcelWriter.writeString(out, 2, message);
        SafeParcelWriter.writeString(out, 3, domain);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new Parcelable.Creator<AdErrorParcel>() {
        @Override
        public AdErrorParcel createFromParcel(Parcel in) {
            int end = SafeParcelReader.readHeader(in);
            int code = 0;
            String message = null;
            String domain = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch ((char) header) {
                    case 1:
                        code = SafeParcelReader.readInt(in, header);
                        break;
                    case 2:
                        message = SafeParcelReader.readString(in, header);
                        break;
                    case 3:
                        domain = SafeParcelReader.readString(in, header);
                        break;
                    default:
                        SafeParcelReader.skipField(in, header);
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new AdErrorParcel(code, message, domain);
        }

        @Override
        public AdErrorParcel[] newArray(int size) {
            return new AdErrorParcel[size];
        }
    };
}
