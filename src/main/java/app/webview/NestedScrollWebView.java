/*
 * A WebView that joins nested scrolling: each vertical drag is offered to a nested scrolling
 * parent before and after the WebView scrolls, through a NestedScrollDispatcher. A copy of each
 * touch event is shifted by how far the view moved on screen, so that movement does not show up as
 * finger motion. Touch down reports false to an optional overscroll callback, and each overscroll
 * reports true.
 */
package app.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import app.callbacks.BooleanCallback;

import scrolling.NestedScrollChild;
import scrolling.NestedScrollDispatcher;

public class NestedScrollWebView extends WebView implements NestedScrollChild {
    /**
     * Passed as the offset-in-window array of both dispatches, so index 1 holds how far the view
     * itself moved on screen during that dispatch.
     */
    public final int[] consumedOffsets;
    public BooleanCallback overScrollListener;
    /**
     * Cached null check on overScrollListener; it stays correct only if the listener is set
     * through setOverScrollListener.
     */
    public boolean hasOverScrollListener;
    public int lastTouchY;
    public final NestedScrollDispatcher nestedScrollDispatcher;
    /**
     * Sum of on-screen shifts since the last ACTION_DOWN, added to every copied event so the
     * WebView sees steady coordinates while the view moves.
     */
    public int totalScrollOffset;
    /**
     * Passed as the consumed array of the pre-scroll dispatch, so index 1 holds how much of dy the
     * parent took.
     */
    public final int[] windowOffsets;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean result;
        // The copy is shifted instead of the caller's event, so the original coordinates stay
        // intact for other handlers.
        MotionEvent ev = MotionEvent.obtain(event);
        int currentTouchEventY = (int) ev.getY();
        int action = ev.getActionMasked();
        // Action 0 is ACTION_DOWN, which starts a fresh gesture with no accumulated shift.
        if (action == 0) {
            this.totalScrollOffset = 0;
        }
        ev.offsetLocation(0.0F, (float) this.totalScrollOffset);
        if (action != 0) {
            // Action 2 is ACTION_MOVE. Up, cancel and the other actions reach the WebView first
            // and then end the nested scroll.
            if (action != 2) {
                result = super.onTouchEvent(ev);
                stopNestedScroll();
            } else {
                // Positive dy means the finger moved up; e.g. last Y 500 and current Y 470 give dy
                // 30. If the parent takes 20 of that, only 10 remains.
                int dy = this.lastTouchY - currentTouchEventY;
                if (dispatchNestedPreScroll(0, dy, this.windowOffsets, this.consumedOffsets)) {
                    dy -= this.windowOffsets[1];
                    this.lastTouchY = currentTouchEventY - this.consumedOffsets[1];
                    ev.offsetLocation(0.0F, (float) (-this.consumedOffsets[1]));
                    this.totalScrollOffset += this.consumedOffsets[1];
                }
                result = super.onTouchEvent(ev);
                int[] offsets = this.consumedOffsets;
                // Whatever dy is left after the WebView scrolls is offered to the parent as
                // unconsumed. If that moves the view again, the event, the running shift and
                // lastTouchY all follow it.
                if (dispatchNestedScroll(0, offsets[1], 0, dy, offsets)) {
                    ev.offsetLocation(0.0F, (float) this.consumedOffsets[1]);
                    this.totalScrollOffset += this.consumedOffsets[1];
                    this.lastTouchY -= this.consumedOffsets[1];
                }
            }
        } else {
            if (this.overScrollListener != null) {
                this.overScrollListener.onToggle(false);
            }

            result = super.onTouchEvent(ev);
            this.lastTouchY = currentTouchEventY;
            // Axis 2 is the vertical scroll axis, and the gesture's origin is taken from this down
            // event.
            startNestedScroll(2);
        }

        // The copy goes back to the pool once the WebView has handled it.
        ev.recycle();
        return result;
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        // Passing webViewStyle gives views inflated from XML the default WebView styling.
        super(context, attrs, android.R.attr.webViewStyle);
        this.consumedOffsets = new int[2];
        this.windowOffsets = new int[2];
        this.nestedScrollDispatcher = new NestedScrollDispatcher(this);
        this.setNestedScrollingEnabled(true);
    }

    @Override
    public void setNestedScrollingEnabled(boolean nestedScrolling) {
        this.nestedScrollDispatcher.setNestedScrollingEnabled(nestedScrolling);
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        // Type 0 marks a touch-driven scroll, and every dispatch in this class uses that type.
        return this.nestedScrollDispatcher.startNestedScroll(axes, 0);
    }

    @Override
    public final void stopNestedScroll() {
        this.nestedScrollDispatcher.stopNestedScroll(0);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.nestedScrollDispatcher.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.nestedScrollDispatcher.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return this.nestedScrollDispatcher.hasNestedScrollingParent(0);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return this.nestedScrollDispatcher.nestedScrollingEnabled;
    }

    @Override
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Reports true on every overscroll callback, so one gesture can notify the listener many
        // times.
        if (this.hasOverScrollListener) {
            this.overScrollListener.onToggle(true);
        }

        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    public void setOverScrollListener(BooleanCallback helper) {
        this.overScrollListener = helper;
        this.hasOverScrollListener = this.overScrollListener != null;
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.nestedScrollDispatcher.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.nestedScrollDispatcher.dispatchNestedPreFling(velocityX, velocityY);
    }
}
