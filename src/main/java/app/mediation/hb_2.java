/** Stand-in for a Mobile Ads merged runnable (obfuscated, kind-chosen): kind 1 takes a hidden s80 overlay out of its layout. */
package app.mediation;

import android.view.ViewGroup;
import android.view.ViewParent;

public final class hb_2 implements Runnable {
    public final Object target;
    public final int kind;

    public hb_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            s80 overlay = (s80) target;
            ViewParent parent = overlay.t.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(overlay.t);
            }
        }
    }
}
