package auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelReader;

public final class AuthTokenInfoCreator implements Parcelable.Creator
{

  @Override
  public final Object createFromParcel(Parcel in)
  {
    int prev = SafeParcelReader.readHeader(in);

    String token = null;
    int expirySeconds = 0;

    while (in.dataPosition() < prev)
    {
      int pos = in.readInt();

      // The low bits of the field header hold the field number; unknown fields are skipped.
      switch ((char) pos)
      {
        case '\u0001':
          token = SafeParcelReader.readString(in, pos);
          break;
        case '\u0002':
          expirySeconds = SafeParcelReader.readInt(in, pos);
          break;
        default:
          SafeParcelReader.skipField(in, pos);
          break;
      }
    }

    SafeParcelReader.ensureAtEnd(in, prev);

    return new AuthTokenInfo(token, expirySeconds);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new AuthTokenInfo[size];
  }
}
