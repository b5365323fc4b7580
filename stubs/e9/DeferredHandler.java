/** Stand-in for Firebase's Deferred.DeferredHandler. */
package e9;

public interface DeferredHandler {
}
