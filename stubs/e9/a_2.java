/** Stand-in for Firebase's Deferred.DeferredHandler (obfuscated). */
package e9;

public interface a_2 {
}
