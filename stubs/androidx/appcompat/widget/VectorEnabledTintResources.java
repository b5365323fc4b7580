/** Stand-in for AppCompat's vector-drawables-from-resources flag ({@code a}); the framework inflates vector drawables itself. */
package androidx.appcompat.widget;

public class VectorEnabledTintResources {
    public static boolean a;
}
