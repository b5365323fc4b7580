/** Stand-in for AndroidX LifecycleOwner: anything with a Lifecycle. */
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
