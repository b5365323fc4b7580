/*
 * Drawable that draws, scaled into its bounds, the bitmap of the loader's current frame target,
 * falls back to the loader's first-frame bitmap, and draws nothing while both are null.
 */
package app.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Shows an animation that a FrameLoader plays (Glide's GifDrawable): it draws the loader's current
 * frame, the first frame until one is decoded.
 */
public final class AnimatedFrameDrawable extends Drawable {
    public final FrameLoader frameLoader;
    final Bitmap firstFrame;
    /**
     * Bitmap filtering smooths the scaled frame; the alpha and color filter set on this drawable
     * go to this paint.
     */
    final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public AnimatedFrameDrawable(FrameLoader frameLoader) {
        this.frameLoader = frameLoader;
        // Captured once for getFirstFrame, while draw reads the loader's field again on every
        // call.
        this.firstFrame = frameLoader.firstFrameBitmap;
    }

    /** The frame shown before playback; the loader pools it once a decoded frame replaces it. */
    public Bitmap getFirstFrame() {
        return firstFrame;
    }

    @Override
    public void draw(Canvas canvas) {
        FrameLoader.FrameTarget current = frameLoader.current;
        Bitmap frame = current != null && current.bitmap != null ? current.bitmap : frameLoader.firstFrameBitmap;
        if (frame != null) canvas.drawBitmap(frame, null, getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always translucent, whatever the frame's pixels hold.
        return PixelFormat.TRANSLUCENT;
    }
}
