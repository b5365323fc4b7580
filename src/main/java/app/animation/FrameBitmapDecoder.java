package app.animation;

import bitmap.PooledBitmapResource;
import app.core.Options;
import core.SourceDecoder;
import decoder.AnimatedImageDecoder;
import engine.Resource;
import pool.BitmapCache;

/**
 * Produces the decoder's next frame as a pooled bitmap. The requested width and height are
 * ignored.
 */
public final class FrameBitmapDecoder implements SourceDecoder {
    public final BitmapCache bitmapPool;

    public FrameBitmapDecoder(BitmapCache bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        AnimatedImageDecoder gif = (AnimatedImageDecoder) source;
        return PooledBitmapResource.obtain(gif.getNextFrame(), this.bitmapPool);
    }

    /**
     * Accepts every source. A source that is not an AnimatedImageDecoder fails at the cast
     * instead.
     */
    @Override
    public final boolean handles(Object source, Options options) {
        AnimatedImageDecoder gif = (AnimatedImageDecoder) source;
        return true;
    }
}
