/** Stand-in for AndroidX BiometricManager: hands on to the framework's BiometricManager. */
package androidx.biometric;

import android.content.Context;

public final class BiometricManager {
    private final Context context;

    public BiometricManager(Injector injector) {
        this.context = injector.context;
    }

    /** canAuthenticate for weak (class 2) biometrics: 0 when the user can authenticate now. */
    public int canAuthenticate() {
        // Calls the framework's canAuthenticate(int), which needs API 30, where AndroidX falls
        // back to older checks on earlier versions.
        android.hardware.biometrics.BiometricManager manager = context.getSystemService(android.hardware.biometrics.BiometricManager.class);
        return manager == null ? android.hardware.biometrics.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                : manager.canAuthenticate(android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_WEAK);
    }

    /** The manager's source of platform services: the context. */
    public static final class Injector {
        final Context context;

        public Injector(Context context) {
            this.context = context.getApplicationContext();
        }
    }
}
