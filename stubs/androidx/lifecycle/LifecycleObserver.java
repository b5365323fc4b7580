/** Stand-in for AndroidX LifecycleObserver: marker for observers using {@link OnLifecycleEvent} methods. */
package androidx.lifecycle;

public interface LifecycleObserver {
}
