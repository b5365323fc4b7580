/** Stand-in for WorkManager's WorkConstraintsCallback: whom WorkConstraintsTracker tells of met constraints. */
package app.work;

import java.util.List;

/** Told which work specs may now run, with every constraint met, and which may no longer. */
public interface WorkConstraintsCallback {
    /**
     * Both methods receive work spec ids as strings rather than the specs themselves, so an
     * implementer looks the specs up by id.
     */
    void onAllConstraintsMet(List<String> workSpecIds);

    void onAllConstraintsNotMet(List<String> workSpecIds);
}
