/** Stand-in for AndroidX ContextCompat's drawable lookup: see compat.CompatResources. */
package contexts;

public final class ContextHelper {

    /** Same lookup as CompatResources.getDrawable(Context, int). */
    public static final class DrawableLookup extends compat.CompatResources {
    }
}
