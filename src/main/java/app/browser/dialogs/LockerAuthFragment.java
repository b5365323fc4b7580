/*
 * Lock screen shown before the app unlocks. On each resume, unless an attempt is already running,
 * it uses biometric unlock when available and enabled, shows a PIN dialog when a PIN is stored, or
 * unlocks at once when neither applies. Results come back through AuthCallback and
 * RetryAuthCallback, which clear authenticating and notify the AppLockListener host found in
 * onAttach. The authenticating flag is the shared guard that stops repeated resumes from stacking
 * prompts, and the Try again button falls back to the PIN dialog.
 */
package app.browser.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.biometric.BiometricPrompt;

import com.norvolor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import auth2.BiometricHelper;
import auth2.PinDialogFragment;
import base.BaseFragment;
import app.callbacks.AppLockListener;
import compat.ContextCompat;
import databinding.FragmentLockerAuthBinding;
import app.browser.util.BrowserUtils;
import app.browser.util.Prefs;

import java.util.concurrent.Executor;

public class LockerAuthFragment extends BaseFragment implements View.OnClickListener {
    /**
     * True while a biometric prompt or PIN dialog is pending. The callback classes reset it to
     * false on every outcome except a biometric onFailure.
     */
    public boolean authenticating;
    public FragmentLockerAuthBinding binding;
    /**
     * Set by AuthCallback.onCancel; while true, biometric errors no longer reveal the error panel.
     */
    public boolean promptCancelled;
    public AppLockListener lockHost;

    @Override
    public final void onResume()
    {
        if (!authenticating)
        {
            // Set before any prompt starts, so a resume that happens while the prompt is open
            // skips this block.
            authenticating = true;

            // Each new attempt hides the error panel left over from an earlier failure.
            binding.llError.setVisibility(View.GONE);

            // A missing key reads as null, which TextUtils.isEmpty treats the same as an empty
            // PIN.
            String password = Prefs.getString("PIN_PASSWORD", null);
            // Biometrics take priority over a stored PIN when the hardware supports them and the
            // FINGERPRINT_UNLOCK preference is on.
            boolean isBio = BiometricHelper.isBiometricAvailable(getContext()) && Prefs.getBoolean("FINGERPRINT_UNLOCK", false);

            if (isBio)
            {
                AuthCallback authCallback = new AuthCallback(this);
                Context context = getContext();
                // If getContext() returns null, no prompt is shown and authenticating stays true, so later
                // resumes skip this whole block.
                if (context != null)
                {
                    // Prompt callbacks run on the main thread executor, so AuthCallback can update
                    // views directly.
                    Executor executor = ContextCompat.getMainExecutor(context);
                    BiometricPrompt bioPrompt = new BiometricPrompt(this, executor, authCallback);
                    androidx.biometric.BiometricPrompt.PromptInfo.Builder promptBuilder = new androidx.biometric.BiometricPrompt.PromptInfo.Builder();
                    promptBuilder.title = getString(R.string.fingerprint_lock);
                    promptBuilder.subtitle = getString(R.string.verify_to_unlock);
                    promptBuilder.negativeButtonText = getString(R.string.cancel);
                    bioPrompt.authenticate(promptBuilder.build());
                }
            }
            else
            {
                // Example: fingerprint unlock off and a PIN stored gives the PIN dialog; no PIN
                // stored means lockHost.onUnlocked runs right away.
                if (!TextUtils.isEmpty(password))
                {
                    // When the fragment is detached, no dialog is shown and authenticating stays
                    // true.
                    if (!BrowserUtils.isFragmentDetached(this))
                    {
                        PinDialogFragment.showPinDialog(getChildFragmentManager(), new RetryAuthCallback(this));
                    }
                }
                else
                {
                    // authenticating is left true after this immediate unlock, so later resumes
                    // skip the block.
                    AppLockListener lockHost = this.lockHost;
                    if (lockHost != null)
                    {
                        lockHost.onUnlocked();
                    }
                }
            }
        }

        // super.onResume() runs on every call, including when a prompt is already in progress.
        super.onResume();
    }

    @Override
    public final boolean onBackPressed() {
        AppLockListener lockHost = this.lockHost;
        if (lockHost != null) {
            lockHost.onLockDeclined();
        }
        return true;
    }

    @Override
    public final void onClick(View view)
    {
        // Try again opens the PIN dialog under the same BrowserUtils.isFragmentActive check used
        // in onResume.
        if (view.getId() == R.id.btTryAgain && !BrowserUtils.isFragmentDetached(this))
        {
            PinDialogFragment.showPinDialog(getChildFragmentManager(), new RetryAuthCallback(this));
        }
    }

    @Override
    public final void onAttach(Context context)
    {
        // Hosts that do not implement AppLockListener leave listener null, and every callback then skips
        // the notification.
        if (context instanceof AppLockListener)
        {
            this.lockHost = (AppLockListener) context;
        }
        super.onAttach(context);
    }
    @Override // BaseFragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Required views are looked up in order, and iD tracks the current one so the exception
        // names whichever view is missing.
        View view = inflater.inflate(R.layout.fragment_locker_auth, viewGroup, false);
        int iD = R.id.btTryAgain;
        MaterialButton btnTryAgain = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btTryAgain);
        if (btnTryAgain != null) {
            iD = R.id.llError;
            LinearLayout llError = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llError);
            if (llError != null) {
                FrameLayout frameLayout = (FrameLayout) view;
                MaterialTextView tvError = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvError);
                if (tvError != null) {
                    // The FrameLayout root is passed twice, as the binding's root and as
                    // layoutRoot.
                    this.binding = new FragmentLockerAuthBinding(frameLayout, btnTryAgain, llError, frameLayout, tvError);
                    return frameLayout;
                }
                iD = R.id.tvError;
            }
        }
        String resourceName = view.getResources().getResourceName(iD);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // BaseFragment
    public final void onViewCreated(View view, Bundle bundle) {
        // Root clicks also reach onClick, but only the Try again id triggers any action there.
        binding.layoutRoot.setOnClickListener(this);
        binding.btTryAgain.setOnClickListener(this);
    }
}
