/** Stand-in for Glide's Transformation, on bitmaps: gives the bitmap to show at the target size. */
package c3;

import android.graphics.Bitmap;

public interface Transformation<T> {
    Bitmap transform(Bitmap source, int width, int height);
}
