/** Stand-in for Firebase's Deferred (obfuscated): whenAvailable(handler). */
package e9;

public interface b_2 {
    void c(a_2 handler);
}
