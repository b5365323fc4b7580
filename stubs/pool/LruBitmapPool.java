/**
 * Stand-in for Glide's LruBitmapPool: keeps released mutable bitmaps up to a byte budget, evicting
 * (and recycling) the least recently put first, and hands a kept one of matching size and config
 * out again, cleared. Animation frames go through it, so playback reuses a few bitmaps.
 */
package pool;

import pools.BitmapPool;

import android.graphics.Bitmap;

import java.util.ArrayList;

import memory.BitmapSizes;

public final class LruBitmapPool implements BitmapPool {
    final long maxSize;
    final ArrayList<Bitmap> kept = new ArrayList<>();
    long size;

    public LruBitmapPool(long maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public synchronized void put(Bitmap bitmap) {
        if (bitmap.isRecycled() || kept.contains(bitmap)) return;
        int bytes = BitmapSizes.byteCount(bitmap);
        if (!bitmap.isMutable() || bytes > maxSize) {
            bitmap.recycle();
            return;
        }
        kept.add(bitmap);
        size += bytes;
        while (size > maxSize) {
            Bitmap oldest = kept.remove(0);
            size -= BitmapSizes.byteCount(oldest);
            oldest.recycle();
        }
    }

    @Override
    public synchronized Bitmap get(int width, int height, Bitmap.Config config) {
        // Only an exact width, height and config match is reused here; Glide's pool on newer
        // Android can also hand out a larger pooled bitmap reconfigured to the requested size.
        for (int i = kept.size() - 1; i >= 0; i--) {
            Bitmap bitmap = kept.get(i);
            if (bitmap.getWidth() == width && bitmap.getHeight() == height && bitmap.getConfig() == config) {
                kept.remove(i);
                size -= BitmapSizes.byteCount(bitmap);
                bitmap.eraseColor(0);
                return bitmap;
            }
        }
        return Bitmap.createBitmap(width, height, config);
    }
}
