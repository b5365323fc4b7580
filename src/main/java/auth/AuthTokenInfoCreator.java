package auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class AuthTokenInfoCreator implements Parcelable.Creator
{

  @Override
  public final Object createFromParcel(Parcel in)
  {
    int prev = ParcelReader.readHeader(in);

    String token = null;
    int expirySeconds = 0;

    while (in.dataPosition() < prev)
    {
      int pos = in.readInt();

      // The low bits of the field header hold the field number; unknown fields are skipped.
      switch ((char) pos)
      {
        case '\u0001':
          token = ParcelReader.readString(in, pos);
          break;
        case '\u0002':
          expirySeconds = ParcelReader.readInt(in, pos);
          break;
        default:
          ParcelReader.skipField(in, pos);
          break;
      }
    }

    ParcelReader.ensureAtEnd(in, prev);

    return new AuthTokenInfo(token, expirySeconds);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new AuthTokenInfo[size];
  }
}
