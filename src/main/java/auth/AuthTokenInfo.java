package auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.biometric.z_2;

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
    // Field numbers 1 and 2 must match AuthTokenInfoCreator, which skips unknown numbers and
    // leaves missing fields null and 0.
    int prev = z_2.beginObjectHeader(out, 20293);
    z_2.writeString(out, 1, token);
    z_2.writeInt(out, 2, expirySeconds);
    z_2.finishObjectHeader(out, prev);
  }

  public static final Parcelable.Creator<AuthTokenInfo> CREATOR = new AuthTokenInfoCreator();
}
