/*
 * Hooks SslProceedListener to a dialog's positive button and checks that pressing the button calls
 * proceed on the given SslErrorHandler.
 */
package app.browser.util;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.SslErrorHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SSL-error dialog's "proceed" button lets the page load go on. */
@RunWith(RobolectricTestRunner.class)
public class SslProceedListenerTest {
    @Test
    public void proceedButtonProceeds() {
        // A one-element array lets the anonymous handler set a flag that the test then reads.
        boolean[] proceeded = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(RuntimeEnvironment.getApplication())
                .setPositiveButton("Proceed", new SslProceedListener(handler)).create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog hands button clicks to its listener through a main-looper message, so the
        // looper is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(proceeded[0]);
    }
}
