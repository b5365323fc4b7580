/*
 * Checks whether biometric authentication can run, and turns the prompt's authentication callback
 * into four simpler hooks. Callers subclass BiometricCallback and implement onSuccess, onFailure,
 * onError and onCancel. The base class routes each framework event to one of these hooks.
 */
package auth2;

import android.content.Context;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricManager;

public final class BiometricHelper {

    public static boolean isBiometricAvailable(Context context) {
        // canAuthenticate returns a status code, and only the platform's BIOMETRIC_SUCCESS counts
        // as available.
        int auth = new BiometricManager(new BiometricManager.Injector(context)).canAuthenticate();
        return auth == android.hardware.biometrics.BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * The overrides are final, so subclasses cannot bypass the routing.
     */
    public static abstract class BiometricCallback extends BiometricPrompt.AuthenticationCallback {

        @Override
        public final void onAuthenticationError(int errorCode, CharSequence errString) {
            // The negative (cancel) button was pressed
            if (errorCode == android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON)
                onCancel();
            else
                onError(errorCode, errString.toString());
        }

        @Override
        public final void onAuthenticationSucceeded() {
            onSuccess();
        }

        @Override
        public final void onAuthenticationFailed() {
            onFailure();
        }

        public abstract void onSuccess();

        public abstract void onFailure();

        public abstract void onError(int errorCode, String errString);

        public abstract void onCancel();
    }
}
