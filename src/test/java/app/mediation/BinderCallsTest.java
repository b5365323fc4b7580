/*
 * Drives two Binder-backed ad classes through real Parcel transactions. The first test puts a fake
 * remote Binder behind UnifiedNativeAdMapperProxy and records each transaction code it receives.
 * The fake enforces the interface token, then writes a typed reply or an exception, so the test
 * can confirm that each getter sends its own code and decodes its reply. The second test sends
 * hand-built parcels into RewardedCallbackImpl and checks which listener method each code reaches.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import adclient.AdErrorParcel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The native-ad mapper proxy and the rewarded callback stub, each over a Binder. */
@RunWith(RobolectricTestRunner.class)
public class BinderCallsTest {
    private static final String MAPPER = "com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper";

    @Test
    public void mapperProxySendsEachCallUnderItsCodeAndReadsTheReply() {
        // Transaction codes in the order the remote received them; the final assertion pins this
        // order to the sequence of calls below.
        List<Integer> codes = new ArrayList<>();
        Binder cover = new Binder();
        IBinder[] tracked = new IBinder[1];
        // Fake remote end. Each code is answered the way the proxy's matching getter expects to
        // read it back.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Throws unless the proxy wrote the MAPPER token first, so every call must start
                // with that header.
                data.enforceInterface(MAPPER);
                codes.add(code);
                if (code == 10) {
                    // Code 10 answers with an exception in place of a value. Parcel.readException
                    // on the proxy side rethrows it as IllegalStateException("gone").
                    reply.writeException(new IllegalStateException("gone"));
                    return true;
                }
                reply.writeNoException();
                if (code == 2) {
                    reply.writeString("Coffee");
                } else if (code == 8) {
                    reply.writeDouble(4.5);
                } else if (code == 14) {
                    reply.writeStrongBinder(cover);
                } else if (code == 16) {
                    // The leading 1 marks a present parcelable ahead of the Bundle.
                    reply.writeInt(1);
                    Bundle.EMPTY.writeToParcel(reply, 0);
                } else if (code == 17) {
                    // For code 17, the lone int 1 is read back as true by hasVideoContent.
                    reply.writeInt(1);
                } else if (code == 20) {
                    // Code 20 writes no value back; it captures the binder the proxy sent, so the
                    // test can check what trackView passed.
                    tracked[0] = data.readStrongBinder();
                }
                return true;
            }
        };
        UnifiedNativeAdMapperProxy mapper = new UnifiedNativeAdMapperProxy(remote);

        assertEquals("Coffee", mapper.getHeadline());
        assertEquals(4.5, mapper.getStarRating(), 0);
        // The proxy wraps the returned binder, and asBinder must give back the same object that
        // was written.
        assertSame(cover, mapper.getCoverImageWrapper().asBinder());
        assertTrue(mapper.getExtras().isEmpty());
        assertTrue(mapper.hasVideoContent());
        mapper.trackView(() -> cover);
        assertSame(cover, tracked[0]);
        try {
            mapper.getStore();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("gone", e.getMessage());
        }
        // getStore runs last, so 10 is the final code recorded.
        assertEquals(List.of(2, 8, 14, 16, 17, 20, 10), codes);
    }

    @Test
    public void rewardedCallbackStubDispatchesItsCodesToTheListener() throws RemoteException {
        List<String> calls = new ArrayList<>();
        RewardedCallbackImpl callback = new RewardedCallbackImpl(new RewardedAdListener() {
            @Override
            public void onSuccess() {
                calls.add("success");
            }

            @Override
            public void onFailure(int code, String message) {
                calls.add("failure " + code + " " + message);
            }

            @Override
            public void onAdError(AdErrorParcel error) {
                calls.add("error " + error.code + " " + error.message);
            }
        });

        // Code 2 carries no arguments and reaches onSuccess.
        assertTrue(call(callback, 2, null));
        // Code 3 carries only a message, and the listener sees the code as 0 ("failure 0
        // timeout").
        assertTrue(call(callback, 3, data -> data.writeString("timeout")));
        // The int 1 before the AdErrorParcel marks it as present; the stub then reads the parcel
        // and hands it to onAdError.
        assertTrue(call(callback, 4, data -> {
            data.writeInt(1);
            new AdErrorParcel(3, "No fill", "com.google.android.gms.ads").writeToParcel(data, 0);
        }));
        // An unknown code makes transact return false, and no listener method runs.
        assertFalse(call(callback, 9, null));
        assertEquals(List.of("success", "failure 0 timeout", "error 3 No fill"), calls);
    }

    /**
     * Sends one transaction to a stub with the rewarded-callback interface token and any extra
     * arguments. It reads the reply's exception header only when the stub handled the call.
     * Returns whether the call was handled, after recycling both parcels.
     */
    private static boolean call(Binder stub, int code, Consumer<Parcel> args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
        if (args != null) {
            args.accept(data);
        }
        boolean handled = stub.transact(code, data, reply, 0);
        if (handled) {
            // Rethrows any exception the stub wrote into the reply, so a failing handler fails the
            // test.
            reply.readException();
        }
        data.recycle();
        reply.recycle();
        return handled;
    }
}
