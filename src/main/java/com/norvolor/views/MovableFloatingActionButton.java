/*
 * A floating action button that the user can drag inside its parent and that slides to the nearest
 * side when let go. onTouch keeps state across one gesture: the down event stores the raw touch
 * point and the offset from the view's corner, and the move and up events read them back, so they
 * expect a down to have come first. Moves place the view at once, clamped to the parent's size. On
 * release, a movement under 10 pixels each way counts as a click; anything else animates the view
 * over 400 ms to a spot 15 pixels in from an edge.
 */
package com.norvolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    /**
     * View position minus raw touch point at down; adding it to later raw points keeps the grabbed
     * spot under the finger.
     */
    public float offsetX, offsetY;
    public float downRawX, downRawY;

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);

    }


    @Override
    public final boolean onTouch(final View view, MotionEvent motionEvent) {
        // Used directly as a 15-pixel margin from the parent's edges when snapping; it is not
        // scaled by screen density.
        final float dpToPx = 15;
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = motionEvent.getRawX();
                downRawY = motionEvent.getRawY();
                offsetX = view.getX() - downRawX;
                offsetY = view.getY() - downRawY;

                return true; // Consumed

            case MotionEvent.ACTION_MOVE:

                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();

                View viewParent = (View) view.getParent();

                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                // Example: view at x=100 and down at rawX=130 give offsetX=-30, so a move to
                // rawX=200 puts the view at x=170, then clamped to 0..parentWidth-viewWidth.
                float newX = motionEvent.getRawX() + offsetX;
                newX = Math.max(0, newX); //limit x to parent's left
                newX = Math.min(parentWidth - viewWidth, newX); //limit x to parent's right

                float newY = motionEvent.getRawY() + offsetY;
                newY = Math.max(0, newY); //limit Y to parent's top
                newY = Math.min(parentHeight - viewHeight, newY); //limit y to parent's bottom

                // A zero-length animation moves the view at once while going through the same
                // animator the snap uses.
                view
                    .animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0)
                    .start();

                return true;

            case MotionEvent.ACTION_UP:

                float upRawX = motionEvent.getRawX();
                float upRawY = motionEvent.getRawY();

                float upDX = upRawX - downRawX;
                float upDY = upRawY - downRawY;
                View vgParent = (View) view.getParent();

                // A tap must stay under 10 pixels on both axes; if performClick returns false, the
                // gesture falls through to the snap below.
                if (Math.abs(upDX) < 10 && Math.abs(upDY) < 10 && performClick()) {
                    return true;
                }

                float targetY = view.getY();
                float targetX = view.getX();

                // If the nearer of top and bottom is at least as far as the nearer of left and
                // right, the view snaps sideways; otherwise it snaps up or down.
                if (Math.min(view.getY() - vgParent.getTop(), vgParent.getBottom() - view.getY()) >= Math.min(view.getX() - vgParent.getLeft(), vgParent.getRight() - view.getX())) {

                    // The half of the parent the view's left edge is in picks the side, for
                    // example x=600 in a 1000-wide parent goes right.
                    if (view.getX() > (vgParent.getWidth() / 2f)) {
                        targetX = Math.max(0, vgParent.getRight() -view.getWidth()) - dpToPx;
                    } else {
                        targetX = Math.min(vgParent.getWidth() - view.getWidth(), vgParent.getLeft()) + dpToPx;
                    }

                    // Keeps y at least 15 pixels from the top and bottom as well while snapping
                    // sideways.
                    if (view.getY() + vgParent.getTop() < dpToPx)
                        targetY = vgParent.getTop() + dpToPx;

                    if ((vgParent.getBottom() - view.getY() - view.getHeight()) < dpToPx)
                        targetY = vgParent.getBottom() - view.getHeight() - dpToPx;

                } else {

                    if (view.getY() > (vgParent.getHeight() / 2f)) {
                        targetY = Math.min(vgParent.getHeight() - view.getHeight(), vgParent.getBottom() -view.getHeight()) - dpToPx;
                    } else {
                        targetY = Math.max(0, vgParent.getTop()) + dpToPx;
                    }

                    if ((view.getX() + vgParent.getLeft()) < dpToPx)
                        targetX = vgParent.getLeft() + dpToPx;

                    if ((vgParent.getRight() - view.getX() - view.getWidth()) < dpToPx)
                        targetX = vgParent.getRight() - view.getWidth() - dpToPx;
                }

                view
                    .animate()
                    .x(targetX)
                    .y(targetY)
                    .setDuration(400)
                    .start();
                // The up event is reported as not consumed after snapping.
                return false;
            default:
                // Any other action, such as cancel, goes to the button's normal touch handling.
                return super.onTouchEvent(motionEvent);
        }
    }
}
