/** Stand-in for Firebase's Deferred: whenAvailable(handler). */
package e9;

public interface Deferred {
    void c(DeferredHandler handler);
}
