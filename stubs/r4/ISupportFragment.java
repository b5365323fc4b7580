/** Stand-in for the Fragmentation library's ISupportFragment: {@code a()} = onBackPressedSupport, true when consumed. */
package r4;

public interface ISupportFragment {
    boolean a();
}
