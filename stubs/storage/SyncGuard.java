/** Stand-in for Firebase DataTransport's SynchronizationGuard, as the uploader names it. */
package storage;

public interface SyncGuard extends v5.SynchronizationGuard {
    /** CriticalSection */
    interface Section {
        Object execute();
    }
}
