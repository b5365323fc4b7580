/** Stand-in for WorkManager's OneTimeWorkRequest: a worker class to run once, under constraints. */
package y1;

import androidx.work.Worker;

/**
 * Keeps the Builder's worker class and constraints; unlike WorkManager's request, it has no UUID
 * id.
 */
public final class OneTimeWorkRequest {
    public final Class<? extends Worker> workerClass;
    public final Constraints constraints;

    OneTimeWorkRequest(Builder builder) {
        this.workerClass = builder.workerClass;
        this.constraints = builder.constraints;
    }

    /** Builder. */
    public static final class Builder {
        final Class<? extends Worker> workerClass;
        Constraints constraints = new Constraints(new Constraints.Builder());

        public Builder(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder setConstraints(Constraints constraints) {
            this.constraints = constraints;
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
