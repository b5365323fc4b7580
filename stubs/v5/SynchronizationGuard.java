/** Stand-in for Firebase DataTransport's SynchronizationGuard. */
package v5;

public interface SynchronizationGuard {
    /** CriticalSection: work run under the guard. */
    interface CriticalSection {
        Object e();
    }
}
