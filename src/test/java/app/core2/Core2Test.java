/*
 * Robolectric tests for the helpers in app/core2: ParcelableResult's round trip through a Parcel,
 * ScreenReceiverManager sharing one registered receiver among many listeners, ScheduledTask and
 * TimeoutFuture on other threads, and PlatformHooks' default answers. Each test builds what it
 * needs against the Robolectric application. The threaded test shuts its timer down whatever the
 * outcome.
 */
package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Parcel;
import android.telephony.TelephonyManager;

import app.mediation.SettableFuture;
import app.mediation.TimeoutFutureException;
import app.mediation.TimeoutFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ads utilities of app/core2. */
@RunWith(RobolectricTestRunner.class)
public class Core2Test {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void stringAndCountAreWrittenAndReadBack() {
        Parcel parcel = Parcel.obtain();
        new ParcelableResult("banner", 7).writeToParcel(parcel, 0);
        // A null string is written too, to see what comes back for it.
        new ParcelableResult(null, 0).writeToParcel(parcel, 0);
        // Both objects went into one parcel, so reading must restart at position 0 and take them
        // in the order they were written.
        parcel.setDataPosition(0);
        ParcelableResult first = ParcelableResult.CREATOR.createFromParcel(parcel);
        ParcelableResult second = ParcelableResult.CREATOR.createFromParcel(parcel);
        // Recycled only after both reads, as recycling hands the parcel back to the pool.
        parcel.recycle();
        assertEquals("banner", first.value);
        assertEquals(7, first.count);
        // A null value is read back as an empty string, not null.
        assertEquals("", second.value);
    }

    @Test
    public void screenReceiverManagerSharesOneReceiverAndTellsItsListeners() {
        app.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE).edit()
                .putBoolean("gads:screen_receiver:defer", true).commit();
        int registeredBefore = shadowOf(app).getRegisteredReceivers().size();
        // Registered twice on purpose: the manager still adds only one platform receiver, as the
        // count check below shows.
        ScreenReceiverManager manager = new ScreenReceiverManager();
        manager.register(app);
        manager.register(app);
        List<String> heard = new ArrayList<>();
        BroadcastReceiver both = recorder("both", heard);
        BroadcastReceiver onOnly = recorder("on", heard);
        IntentFilter onAndOff = new IntentFilter(Intent.ACTION_SCREEN_ON);
        onAndOff.addAction(Intent.ACTION_SCREEN_OFF);
        manager.registerReceiver(app, both, onAndOff);
        manager.registerReceiver(app, onOnly, new IntentFilter(Intent.ACTION_SCREEN_ON));
        // Two listeners and two register calls cost one receiver in all; the manager fans each
        // broadcast out by the listeners' own filters.
        assertEquals(registeredBefore + 1, shadowOf(app).getRegisteredReceivers().size());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // Robolectric delivers sent broadcasts through the main looper, so the looper is idled
        // after each batch.
        shadowOf(Looper.getMainLooper()).idle();
        // From here on only both should hear; onOnly misses the later ON.
        manager.unregisterReceiver(app, onOnly);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        // Receivers of one broadcast run in map order, so the calls are compared sorted.
        heard.sort(null);
        // Sorted, "both …SCREEN_OFF" comes before "both …SCREEN_ON" because F sorts before N;
        // onOnly heard just the first ON.
        assertEquals(List.of("both android.intent.action.SCREEN_OFF", "both android.intent.action.SCREEN_ON",
                "both android.intent.action.SCREEN_ON", "on android.intent.action.SCREEN_ON"), heard);
    }

    @Test
    public void taskRunnerRunsATaskAndTimesALateOneOut() throws Exception {
        List<String> ran = new ArrayList<>();
        ScheduledTask task = new ScheduledTask() {
            @Override
            public void execute() {
                ran.add(Thread.currentThread().getName());
            }
        };
        // schedule() gives a future whose result is null, and execute ran on the thread named
        // AdWorker.
        assertNull(task.schedule().get(5, TimeUnit.SECONDS));
        assertEquals(List.of("AdWorker"), ran);

        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        try {
            SettableFuture onTime = new SettableFuture();
            // A limit of one hour that the value beats: set before the timer fires, the value
            // passes straight through.
            TimeoutFuture passed = TimeoutFuture.create(onTime, 1, TimeUnit.HOURS, timer);
            onTime.set("loaded");
            assertEquals("loaded", passed.get(5, TimeUnit.SECONDS));

            SettableFuture late = new SettableFuture();
            // Nothing ever sets late, so the 10 ms timer fires and fails the wrapping future.
            TimeoutFuture timedOut = TimeoutFuture.create(late, 10, TimeUnit.MILLISECONDS, timer);
            try {
                timedOut.get(5, TimeUnit.SECONDS);
                fail();
            } catch (ExecutionException e) {
                assertTrue(e.getCause() instanceof TimeoutFutureException);
                assertTrue(e.getCause().getMessage().startsWith("Timed out"));
                // The message ends with the wrapped future's own toString.
                assertTrue(e.getCause().getMessage().endsWith(": " + late));
            }
            // Cancelled on the timer's thread, just after the timeout.
            assertThrows(CancellationException.class, () -> late.get(5, TimeUnit.SECONDS));
        } finally {
            // shutdownNow sits in finally, so the timer thread doesn't outlive the test even when
            // an assertion fails.
            timer.shutdownNow();
        }
    }

    @Test
    public void platformHooksGiveTheirDefaults() {
        // The phone-state permission is granted, and the shadow's network type is set to LTE,
        // before the hooks are asked for the network type.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        PlatformHooks hooks = new PlatformHooks(new a4.Strings());
        assertEquals(TelephonyManager.NETWORK_TYPE_LTE, hooks.getNetworkType2(app));
        // With null arguments these hooks give plain defaults: 0 and false.
        assertEquals(0, hooks.getVolumeMode(null));
        assertFalse(hooks.handleConfigChange(null, null));
        assertEquals(1001, hooks.getNetworkErrorCode(app, telephony));
    }

    private static BroadcastReceiver recorder(String name, List<String> heard) {
        // Each call records the receiver's name together with the action, so receivers that share
        // one list stay apart.
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(name + " " + intent.getAction());
            }
        };
    }
}
