/** Stand-in for AndroidX NestedScrollingChild: marks a view that starts nested scrolls (View declares the methods). */
package scrolling;

public interface NestedScrollChild {
}
