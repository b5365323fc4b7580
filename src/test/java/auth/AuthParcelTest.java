/*
 * Writes an AuthCredentials and then an AuthTokenInfo into one Parcel, rewinds it, and reads them
 * back in the same order through each CREATOR. Each reader must therefore consume exactly the
 * bytes its writer put in.
 */
package auth;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The auth parcelables come back whole after a trip through a Parcel. */
@RunWith(RobolectricTestRunner.class)
public class AuthParcelTest {
    @Test
    public void credentialsAndTokenInfoComeBackFromParcel() {
        Parcel parcel = Parcel.obtain();
        new AuthCredentials("account-42", "secret-token").writeToParcel(parcel, 0);
        new AuthTokenInfo("access-token", 3600).writeToParcel(parcel, 0);
        // Rewinding to position zero makes the reads start at the first object; without it they
        // would begin past the written data.
        parcel.setDataPosition(0);

        AuthCredentials credentials = AuthCredentials.CREATOR.createFromParcel(parcel);
        AuthTokenInfo info = AuthTokenInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("account-42", credentials.accountId);
        assertEquals("secret-token", credentials.authToken);
        assertEquals("access-token", info.token);
        assertEquals(3600, info.expirySeconds);
    }
}
