/** Stand-in for AndroidX BiometricPrompt: hands on to the framework's BiometricPrompt. */
package androidx.biometric;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.fragment.app.Fragment;

import java.util.concurrent.Executor;

/**
 * Shows the system prompt and reports to the callback on the executor. As in AndroidX, a press
 * on the negative button is reported as error 13 (ERROR_NEGATIVE_BUTTON) with the button's text.
 */
public class BiometricPrompt {
    private final Context context;
    private final Executor executor;
    private final AuthenticationCallback callback;

    public BiometricPrompt(Context context, Executor executor, AuthenticationCallback callback) {
        this.context = context;
        this.executor = executor;
        this.callback = callback;
    }

    public BiometricPrompt(Fragment fragment, Executor executor, AuthenticationCallback callback) {
        this(fragment.requireContext(), executor, callback);
    }

    /** authenticate: shows the prompt described by info. */
    public void authenticate(PromptInfo info) {
        android.hardware.biometrics.BiometricPrompt prompt =
                new android.hardware.biometrics.BiometricPrompt.Builder(context)
                        .setTitle(info.title)
                        .setSubtitle(info.subtitle)
                        .setNegativeButton(info.negative, executor, (dialog, which) -> callback.onAuthenticationError(13, info.negative))
                        .build();
        // The CancellationSignal is kept nowhere and there is no cancelAuthentication as in
        // AndroidX, so a shown prompt cannot be closed from code.
        prompt.authenticate(new CancellationSignal(), executor,
                new android.hardware.biometrics.BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        callback.onAuthenticationError(errorCode, errString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(
                            android.hardware.biometrics.BiometricPrompt.AuthenticationResult result) {
                        // Passes no AuthenticationResult, where AndroidX's callback receives one.
                        callback.onAuthenticationSucceeded();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        callback.onAuthenticationFailed();
                    }
                });
    }

    /** AuthenticationCallback; each outcome does nothing unless overridden. */
    public abstract static class AuthenticationCallback {
        /** onAuthenticationError: the prompt ended without a match (13 = negative button). */
        public void onAuthenticationError(int errorCode, CharSequence errString) {
        }

        public void onAuthenticationSucceeded() {
        }

        /** onAuthenticationFailed: a biometric was not recognised; the prompt stays open. */
        public void onAuthenticationFailed() {
        }
    }

    /** PromptInfo: the prompt's texts. */
    public static final class PromptInfo {
        final CharSequence title;
        final CharSequence subtitle;
        final CharSequence negative;

        PromptInfo(Builder builder) {
            this.title = builder.title;
            this.subtitle = builder.subtitle;
            this.negative = builder.negativeButtonText;
        }

        /** PromptInfo.Builder: the title, subtitle and negative button text. */
        public static final class Builder {
            public CharSequence title;
            public CharSequence subtitle;
            public CharSequence negativeButtonText;

            /**
             * Builds without checks from public fields, where AndroidX's builder uses setters and
             * build throws IllegalArgumentException when the title or negative button text is not
             * set.
             */
            public PromptInfo build() {
                return new PromptInfo(this);
            }
        }
    }
}
