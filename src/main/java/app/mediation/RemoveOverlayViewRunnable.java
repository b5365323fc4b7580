/** Stand-in for a Mobile Ads merged runnable (kind-chosen): the code uses only kind 1, which takes a hidden AdOverlay overlay out of its layout. */
package app.mediation;

import android.view.ViewGroup;
import android.view.ViewParent;

public final class RemoveOverlayViewRunnable implements Runnable {
    private final AdOverlay overlay;

    /**
     * kind is ignored; a target that is not an AdOverlay fails with ClassCastException here, at
     * construction, not in run.
     */
    public RemoveOverlayViewRunnable(Object target, int kind) {
        this.overlay = (AdOverlay) target;
    }

    @Override
    public void run() {
        // The parent is read when run executes, so the view is removed from whatever layout holds
        // it at that moment.
        ViewParent parent = overlay.overlayView.getParent();
        // A view without a parent, or one already removed, is skipped without error.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(overlay.overlayView);
        }
    }
}
