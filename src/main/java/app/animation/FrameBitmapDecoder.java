/*
 * Turns an animated-image decoder into a single frame resource: decode reads the decoder's next
 * frame and wraps it with the bitmap pool.
 */
package app.animation;

import bitmap.PooledBitmapResource;
import app.core.Options;
import app.core.ResourceDecoder;
import decoder.AnimatedImageDecoder;
import app.engine.Resource;
import pools.BitmapPool;

public final class FrameBitmapDecoder implements ResourceDecoder {
    public final BitmapPool bitmapPool;

    public FrameBitmapDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        // The requested width, height and options play no part; the frame comes out at whatever
        // size getNextFrame produces.
        AnimatedImageDecoder gif = (AnimatedImageDecoder) source;
        return PooledBitmapResource.obtain(gif.getNextFrame(), this.bitmapPool);
    }

    @Override
    public final boolean handles(Object source, Options options) {
        AnimatedImageDecoder gif = (AnimatedImageDecoder) source;
        // Any source is accepted, but the cast throws ClassCastException first when a non-null
        // source is not an AnimatedImageDecoder.
        return true;
    }
}
