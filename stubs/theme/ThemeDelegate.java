/** Stand-in for AndroidX AppCompatDelegate's night mode: the process-wide default mode
 * ({@code defaultNightMode}: 1 = day, 2 = night, others follow the system) and one delegate per
 * live activity, which recreates its activity when the mode changes its day/night.
 */
package theme;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class ThemeDelegate {
    /** MODE_NIGHT_UNSPECIFIED until set. */
    public static int defaultNightMode = -100;
    public static final Object delegatesLock = new Object();
    public static final Set<WeakReference<ThemeDelegate>> activeDelegates = new HashSet<>();

    private final Activity activity;
    private final WeakReference<ThemeDelegate> reference = new WeakReference<>(this);

    public ThemeDelegate(Activity activity) {
        this.activity = activity;
        synchronized (delegatesLock) {
            activeDelegates.add(reference);
        }
    }

    /** Called when the activity is destroyed. */
    public void remove() {
        synchronized (delegatesLock) {
            activeDelegates.remove(reference);
        }
    }

    /** The night bits of {@link Configuration#uiMode} the default mode asks for. */
    public static int nightBits() {
        if (defaultNightMode == 1) return Configuration.UI_MODE_NIGHT_NO;
        if (defaultNightMode == 2) return Configuration.UI_MODE_NIGHT_YES;
        // AppCompat's battery-saver mode also lands here and follows the system, whereas AppCompat
        // decides that mode by power-saver state.
        return Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    /** Recreates the activity when its day/night no longer matches the default mode. */
    public void applyNightMode() {
        int current = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (current != nightBits()) activity.recreate();
    }
}
