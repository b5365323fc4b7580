/*
 * Rebuilds AuthCredentials from a parcel by reading fields up to the end offset that the header
 * gives, and keeps the last value seen for each known id.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelReader;

/**
 * Stand-in for Play services' generated Creator of {@link AuthCredentials}: reads back the account id
 * (field 1) and token (field 2) that writeToParcel wrote, skipping fields it doesn't know.
 */
public final class AuthCredentialsCreator implements Parcelable.Creator<AuthCredentials> {

    @Override
    public AuthCredentials createFromParcel(Parcel in) {
        int end = SafeParcelReader.readHeader(in);
        // A field that is absent from the parcel stays null in the result.
        String accountId = null;
        String authToken = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; 1 and 2 are the
            // only ids read, and every other field is skipped.
            switch ((char) header) {
                case 1:
                    accountId = SafeParcelReader.readString(in, header);
                    break;
                case 2:
                    authToken = SafeParcelReader.readString(in, header);
                    break;
                default:
                    SafeParcelReader.skipField(in, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new AuthCredentials(accountId, authToken);
    }

    @Override
    public AuthCredentials[] newArray(int size) {
        return new AuthCredentials[size];
    }
}
