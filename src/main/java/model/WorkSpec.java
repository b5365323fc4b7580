/** Stand-in for WorkManager's WorkSpec: a unit of work's id and its constraints. */
package model;

import y1.b_2;

/** The constraints are WorkManager's Constraints ({@link b_2}), which the constraint controllers check. */
public final class WorkSpec {
    public final String id;
    public final b_2 constraints;

    public WorkSpec(String id, b_2 constraints) {
        this.id = id;
        this.constraints = constraints;
    }
}
