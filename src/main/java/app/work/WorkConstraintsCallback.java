/** Stand-in for WorkManager's WorkConstraintsCallback: whom WorkConstraintsTracker tells of met constraints. */
package app.work;

/**
 * The first commit's tracker keeps one but never calls it (that forwarding was lost), so it has no
 * members; callers ask {@link WorkConstraintsTracker#isEligible} instead.
 */
public interface WorkConstraintsCallback {
}
