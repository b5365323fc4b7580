/** Stand-in for WorkManager's WorkSpec: a unit of work's id and its constraints. */
package model;

import y1.Constraints;

/** The constraints are WorkManager's Constraints ({@link Constraints}), which the constraint controllers check. */
public final class WorkSpec {
    public final String id;
    public final Constraints constraints;

    /**
     * Both values are stored as given, and the spec keeps the same Constraints reference for its
     * whole lifetime.
     */
    public WorkSpec(String id, Constraints constraints) {
        this.id = id;
        this.constraints = constraints;
    }
}
