/** Stand-in for Glide's BitmapResource: a bitmap held as a resource that goes back to its pool when recycled. */
package bitmap;

import android.graphics.Bitmap;

import app.engine.Resource;
import memory.BitmapSizes;
import pools.BitmapPool;

public final class PooledBitmapResource implements Resource<Bitmap> {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    /**
     * There are no null checks here, while Glide's BitmapResource constructor rejects a null
     * bitmap or pool.
     */
    PooledBitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    /** The resource, or null for a null bitmap (a frame that could not be decoded). */
    public static PooledBitmapResource obtain(Bitmap bitmap, BitmapPool pool) {
        return bitmap == null ? null : new PooledBitmapResource(bitmap, pool);
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        return BitmapSizes.byteCount(bitmap);
    }

    @Override
    public void recycle() {
        pool.put(bitmap);
    }
}
