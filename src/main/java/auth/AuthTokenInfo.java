/*
 * Immutable parcelable carrying a token string and an expiry in seconds, written as safe-parcel
 * fields 1 and 2. AuthTokenInfoCreator reads those same field numbers back and skips any others.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.biometric.SafeParcelWriter;

import parcel.AbstractSafeParcelable;

public final class AuthTokenInfo extends AbstractSafeParcelable
{

  public final String token;
  public final int expirySeconds;

  public AuthTokenInfo(String token, int expirySeconds)
  {
    this.token = token;
    this.expirySeconds = expirySeconds;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags)
  {
    int prev = SafeParcelWriter.beginObjectHeader(out, 20293);
    SafeParcelWriter.writeString(out, 1, token);
    // Written with writeInt, matching the readInt used for field 2 when parsing.
    SafeParcelWriter.writeInt(out, 2, expirySeconds);
    SafeParcelWriter.finishObjectHeader(out, prev);
  }

  public static final Parcelable.Creator<AuthTokenInfo> CREATOR = new AuthTokenInfoCreator();
}
