/** Stand-in for Glide's BitmapPool: keeps released bitmaps so that the next decode of that size reuses one. */
package pools;

import android.graphics.Bitmap;

public interface BitmapPool {
    /** Takes a bitmap back; one the pool can't keep is recycled. */
    void put(Bitmap bitmap);

    /** A cleared bitmap of that size and config: a pooled one if there is one, else a new one. */
    Bitmap get(int width, int height, Bitmap.Config config);
}
