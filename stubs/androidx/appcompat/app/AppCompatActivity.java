/** Stand-in for AndroidX AppCompatActivity
 * (FragmentActivity semantics come from {@link androidx.fragment.app.FragmentActivity}). Its resources follow the default night mode, and back presses go
 * first to the visible stack-layer fragments, the deepest first, then pop the fragment back
 * stack, then finish.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import theme.ThemeDelegate;

public class AppCompatActivity extends androidx.fragment.app.FragmentActivity {
    private ThemeDelegate themeDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Only defaults 1 and 2, AppCompat's MODE_NIGHT_NO and MODE_NIGHT_YES, override the
        // configuration; any other default keeps the system's night bits.
        if (ThemeDelegate.defaultNightMode != 1 && ThemeDelegate.defaultNightMode != 2) return;
        Configuration night = new Configuration();
        night.uiMode = (base.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | ThemeDelegate.nightBits();
        applyOverrideConfiguration(night);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        themeDelegate = new ThemeDelegate(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        themeDelegate.remove();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // AndroidX routes back presses through OnBackPressedDispatcher callbacks; here the
        // fragments are asked directly before the back stack pops.
        if (dispatchBack(getSupportFragmentManager()) || getSupportFragmentManager().popBackStackImmediate()) return;
        super.onBackPressed();
    }

    /** Offers the back press to the top visible fragment's children, then to the fragment (onBackPressedSupport). */
    private static boolean dispatchBack(FragmentManager fm) {
        java.util.List fragments = fm.fragmentStore.h();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = (Fragment) fragments.get(i);
            if (!f.isVisible()) continue;
            return dispatchBack(f.getChildFragmentManager()) || (f instanceof r4.ISupportFragment && ((r4.ISupportFragment) f).onBackPressedSupport());
        }
        return false;
    }
}
