/** Stand-in for Glide's Util: the bytes one pixel takes in a bitmap config. */
package app.util;

import android.graphics.Bitmap;

public final class Util {
    /**
     * For example, a 100 × 100 ARGB_8888 bitmap takes the default branch and needs 100 × 100 × 4 =
     * 40,000 bytes.
     */
    public static int getBitmapByteSize(Bitmap.Config config) {
        // A null config counts as 4 bytes, the same as the default branch.
        if (config == null) return 4;
        switch (config) {
            case ALPHA_8:
                return 1;
            case RGB_565:
            case ARGB_4444:
                return 2;
            case RGBA_F16:
                return 8;
            default:
                return 4;
        }
    }
}
