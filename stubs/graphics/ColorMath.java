/** Stand-in for AndroidX ColorUtils: alpha compositing of ARGB colors and a scratch array for conversions. */
package graphics;

import android.graphics.Color;

public final class ColorMath {

    /** Per-thread double[3] that colour-space conversions fill instead of allocating. */
    public static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

    /** compositeColors: draws foreground over background ("source over"), alpha included. */
    public static int composite(int foreground, int background) {
        int fa = Color.alpha(foreground);
        int ba = Color.alpha(background);
        int a = 255 - (255 - ba) * (255 - fa) / 255;
        return Color.argb(a,
                channel(Color.red(foreground), fa, Color.red(background), ba, a),
                channel(Color.green(foreground), fa, Color.green(background), ba, a),
                channel(Color.blue(foreground), fa, Color.blue(background), ba, a));
    }

    private static int channel(int fc, int fa, int bc, int ba, int a) {
        return a == 0 ? 0 : (255 * fc * fa + bc * ba * (255 - fa)) / (a * 255);
    }

    /** setAlphaComponent: the color with its alpha replaced; alpha must be 0..255. */
    public static int setAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
