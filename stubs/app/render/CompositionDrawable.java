/**
 * Stand-in for LottieDrawable, as far as the contents use it: the Drawable whose invalidateSelf they
 * call when an animated value changes, so that its host (the Drawable.Callback) redraws. The contents
 * draw themselves onto the canvas they are given, so this one paints nothing of its own.
 */
package app.render;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class CompositionDrawable extends Drawable {
    @Override
    public void draw(Canvas canvas) {}

    /**
     * Ignored here, while LottieDrawable keeps the alpha and redraws with it.
     */
    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
