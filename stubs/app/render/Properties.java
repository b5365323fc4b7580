/**
 * Stand-in for Lottie LottieProperty: the keys of properties a value callback may override. Contents
 * compare them by identity.
 */
package app.render;

public final class Properties {
    /**
     * LottieProperty keys are Integer, Float and ColorFilter objects, not strings.
     */
    public static final String COLOR = "color";
    public static final String COLOR_FILTER = "colorFilter";
    public static final String OPACITY = "opacity";
    public static final String STROKE_WIDTH = "strokeWidth";

    private Properties() {}
}
