/** Stand-in for a Mobile Ads merged runnable (obfuscated, kind-chosen): the code uses only kind 1, which takes a hidden s80 overlay out of its layout. */
package app.mediation;

import android.view.ViewGroup;
import android.view.ViewParent;

public final class hb_2 implements Runnable {
    private final s80 overlay;

    public hb_2(Object target, int kind) {
        this.overlay = (s80) target;
    }

    @Override
    public void run() {
        ViewParent parent = overlay.t.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(overlay.t);
        }
    }
}
