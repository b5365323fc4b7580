/** Stand-in for Firebase DataTransport's SynchronizationGuard (obfuscated). */
package v5;

public interface b_2 {
    /** CriticalSection: work run under the guard. */
    interface a_2 {
        Object e();
    }
}
