/** Stand-in for AndroidX AppCompatDelegate.setDefaultNightMode: sets the mode and applies it to the live activities. */
package theme;

import java.lang.ref.WeakReference;

public class ThemeHelper {
    public static void apply(int mode) {
        if (ThemeDelegate.defaultNightMode == mode) return;
        // Any int is stored here, whereas AppCompat ignores unknown modes.
        ThemeDelegate.defaultNightMode = mode;
        synchronized (ThemeDelegate.delegatesLock) {
            for (WeakReference<ThemeDelegate> reference : ThemeDelegate.activeDelegates) {
                ThemeDelegate delegate = reference.get();
                if (delegate != null) delegate.applyNightMode();
            }
        }
    }
}
