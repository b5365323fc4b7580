/** Stand-in for the Fragmentation library's ISupportFragment: onBackPressedSupport is true when the press was consumed. */
package r4;

public interface ISupportFragment {
    boolean onBackPressedSupport();
}
