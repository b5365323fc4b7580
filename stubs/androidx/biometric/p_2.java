/** Stand-in for AndroidX BiometricManager (obfuscated name): hands on to the framework's BiometricManager. */
package androidx.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

public final class p_2 {
    private final Context context;

    public p_2(c_2 injector) {
        this.context = injector.context;
    }

    /** canAuthenticate for weak (class 2) biometrics: 0 when the user can authenticate now. */
    public int a() {
        BiometricManager manager = context.getSystemService(BiometricManager.class);
        return manager == null ? BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                : manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
    }

    /** The manager's source of platform services: the context. */
    public static final class c_2 {
        final Context context;

        public c_2(Context context) {
            this.context = context.getApplicationContext();
        }
    }
}
