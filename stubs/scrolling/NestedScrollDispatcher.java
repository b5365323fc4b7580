/** Stand-in for AndroidX NestedScrollingChildHelper: hands a child's nested scrolls to the framework's ViewParent callbacks. */
package scrolling;

import android.view.View;
import android.view.ViewParent;

/**
 * The view's own nested-scroll methods forward here, so this talks to the parents directly
 * (ViewParent.onStartNestedScroll and the rest) rather than back through the view.
 */
public final class NestedScrollDispatcher {
    public boolean nestedScrollingEnabled;
    private final View view;
    /** The ancestor that accepted the current nested scroll, or null. */
    private ViewParent parent;
    private final int[] location = new int[2];

    public NestedScrollDispatcher(View view) {
        this.view = view;
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        if (nestedScrollingEnabled) {
            stopNestedScroll(0);
        }
        nestedScrollingEnabled = enabled;
    }

    /**
     * The type is ignored throughout, so one parent serves touch and non-touch scrolls alike.
     * AndroidX keeps a separate parent for each type, but here stopping either kind of scroll ends
     * both.
     */
    public boolean hasNestedScrollingParent(int type) {
        return parent != null;
    }

    /** Finds the nearest ancestor that accepts a scroll along the axes. */
    public boolean startNestedScroll(int axes, int type) {
        if (parent != null) {
            return true;
        }
        if (!nestedScrollingEnabled) {
            return false;
        }
        View child = view;
        for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p.onStartNestedScroll(child, view, axes)) {
                parent = p;
                p.onNestedScrollAccepted(child, view, axes);
                return true;
            }
            if (p instanceof View) {
                child = (View) p;
            }
        }
        return false;
    }

    public void stopNestedScroll(int type) {
        if (parent != null) {
            parent.onStopNestedScroll(view);
            parent = null;
        }
    }

    /** Offers the unconsumed scroll; offsetInWindow receives how far the view moved meanwhile. */
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        int[] offsetInWindow) {
        if (!nestedScrollingEnabled || parent == null) {
            return false;
        }
        if (dxConsumed == 0 && dyConsumed == 0 && dxUnconsumed == 0 && dyUnconsumed == 0) {
            clear(offsetInWindow);
            return false;
        }
        markStart(offsetInWindow);
        parent.onNestedScroll(view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        markEnd(offsetInWindow);
        return true;
    }

    /** Offers the scroll before the view takes it; true when the parent consumed some of it. */
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        if (!nestedScrollingEnabled || parent == null) {
            return false;
        }
        if (dx == 0 && dy == 0) {
            clear(offsetInWindow);
            return false;
        }
        markStart(offsetInWindow);
        if (consumed == null) {
            consumed = new int[2];
        }
        consumed[0] = 0;
        consumed[1] = 0;
        parent.onNestedPreScroll(view, dx, dy, consumed);
        markEnd(offsetInWindow);
        return consumed[0] != 0 || consumed[1] != 0;
    }

    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingEnabled && parent != null && parent.onNestedFling(view, velocityX, velocityY, consumed);
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingEnabled && parent != null && parent.onNestedPreFling(view, velocityX, velocityY);
    }

    private void markStart(int[] offset) {
        if (offset != null) {
            view.getLocationInWindow(location);
        }
    }

    private void markEnd(int[] offset) {
        if (offset != null) {
            int x = location[0];
            int y = location[1];
            view.getLocationInWindow(offset);
            offset[0] -= x;
            offset[1] -= y;
        }
    }

    private static void clear(int[] offset) {
        if (offset != null) {
            offset[0] = 0;
            offset[1] = 0;
        }
    }
}
