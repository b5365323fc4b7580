/** Stand-in for WorkManager's OneTimeWorkRequest: a worker class to run once, under constraints. */
package y1;

import androidx.work.Worker;

public final class OneTimeWorkRequest {
    public final Class<? extends Worker> workerClass;
    public final Constraints constraints;

    OneTimeWorkRequest(a_2 builder) {
        this.workerClass = builder.workerClass;
        this.constraints = builder.constraints;
    }

    /** Builder. */
    public static final class a_2 {
        final Class<? extends Worker> workerClass;
        Constraints constraints = new Constraints(new Constraints.a_2());

        public a_2(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
        }

        public a_2 setConstraints(Constraints constraints) {
            this.constraints = constraints;
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
