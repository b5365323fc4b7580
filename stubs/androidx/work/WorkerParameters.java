/** Stand-in for WorkManager's WorkerParameters: what a worker is built with (the app's worker only passes it on). */
package androidx.work;

/**
 * Empty, unlike WorkManager's.
 */
public final class WorkerParameters {
}
