/*
 * Wraps a drawable owned elsewhere as a cache resource, reporting its runtime class and an
 * estimated byte size, and never recycles it.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

/**
 * A drawable the caller owns, held as a resource (Glide's NonOwnedDrawableResource): recycling it
 * leaves the drawable alone, as it was not made here.
 */
public final class DrawableWrapper extends DrawableResource<Drawable> {
    public DrawableWrapper(Drawable drawable) {
        super(drawable);
    }

    @Override
    public Class getResourceClass() {
        return drawable.getClass();
    }

    /** An ARGB_8888 estimate of the intrinsic size, at least 1 for drawables without one. */
    @Override
    public int getSize() {
        // Example: 24 x 24 gives 2304 and both sides -1 give 4. With only one side -1 the product
        // is negative and is raised to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
