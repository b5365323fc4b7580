/*
 * Turns biometric prompt outcomes into LockerAuthFragment state. Errors write a message into the
 * error panel, while cancel and success notify the fragment's lock host.
 */
package app.browser.dialogs;

import android.view.View;

import com.norvolor.R;

import auth2.BiometricHelper;
import app.callbacks.AppLockListener;

/**
 * Biometric prompt results for LockerAuthFragment. Every path except onFailure clears
 * authenticating, so onResume can start a new prompt.
 */
public final class AuthCallback extends BiometricHelper.BiometricCallback
{
    public final LockerAuthFragment fragment;

    @Override
    public final void onError(int error, String errString)
    {
        LockerAuthFragment locker = fragment;
        locker.authenticating = false;
        // Error code 7 shows the errString supplied by the prompt; any other code shows the
        // generic authentication_failed string.
        if (error == 7)
        {
            locker.binding.tvError.setText(errString);
        }
        else
        {
            locker.binding.tvError.setText(R.string.authentication_failed);
        }

        // Once onCancel has set promptCancelled, later errors still update the text but leave
        // llError hidden, and nothing in these classes resets the flag.
        if (!fragment.promptCancelled)
        {
            fragment.binding.llError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCancel()
    {
        LockerAuthFragment locker = fragment;
        locker.promptCancelled = true;
        locker.authenticating = false;

        // Without a host that implements AppLockListener, cancel and success change only the
        // fragment's flags.
        AppLockListener listener = locker.lockHost;
        if (listener != null)
        {
            listener.onLockDeclined();
        }
    }

    @Override
    public final void onFailure()
    {}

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

    public AuthCallback(LockerAuthFragment nFragment)
    {
        super();
        fragment = nFragment;
    }
}
