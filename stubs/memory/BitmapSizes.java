/** Stand-in for Glide's Util.getBitmapByteSize(Bitmap): the bytes a bitmap holds. */
package memory;

import android.graphics.Bitmap;

public final class BitmapSizes {
    /** Its allocation, which may be larger than width x height when the bitmap was reused. */
    public static int byteCount(Bitmap bitmap) {
        // No recycled-bitmap check, unlike Glide, which throws IllegalStateException.
        return bitmap.getAllocationByteCount();
    }
}
