/** Stand-in for Firebase DataTransport's SynchronizationGuard. */
package v5;

public interface SynchronizationGuard {
    /** CriticalSection: work run under the guard. */
    interface a_2 {
        Object e();
    }
}
