/*
 * Receives the PIN dialog's outcome for LockerAuthFragment. Both paths clear authenticating so the
 * next resume may prompt again. A cancel then reports onLockDeclined and a success reports
 * onUnlocked to the lock host, when one is attached.
 */
package app.browser.dialogs;

import auth2.PinDialogFragment;
import app.callbacks.AppLockListener;

public final class RetryAuthCallback implements PinDialogFragment.PinDialogListener
{
    public final LockerAuthFragment fragment;

    @Override
    public final void onCancel()
    {
        LockerAuthFragment locker = fragment;
        locker.authenticating = false;

        AppLockListener listener = locker.lockHost;
        if (listener != null)
        {
            listener.onLockDeclined();
        }
    }

    @Override
    public final void onSuccess()
    {
        LockerAuthFragment locker = fragment;
        locker.authenticating = false;

        AppLockListener listener = locker.lockHost;
        if (listener != null)
        {
            listener.onUnlocked();
        }
    }

    public RetryAuthCallback(LockerAuthFragment frag)
    {
        fragment = frag;
    }
}
