/*
 * Immutable parcelable holding an account id and auth token, written as a safe-parcel object with
 * the id in field 1 and the token in field 2.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.biometric.SafeParcelWriter;

import parcel.AbstractSafeParcelable;

public final class AuthCredentials extends AbstractSafeParcelable
{
  public final String accountId;
  public final String authToken;

  public AuthCredentials(String accountId, String authToken)
  {
    this.accountId = accountId;
    this.authToken = authToken;
  }

  public static final Parcelable.Creator<AuthCredentials> CREATOR = new AuthCredentialsCreator();

  @Override
  public final void writeToParcel(Parcel out, int flags)
  {
    // prev must be passed to finishObjectHeader after the last field is written.
    int prev = SafeParcelWriter.beginObjectHeader(out, 20293);
    SafeParcelWriter.writeString(out, 1, accountId);
    SafeParcelWriter.writeString(out, 2, authToken);
    SafeParcelWriter.finishObjectHeader(out, prev);
  }
}
