/** Stand-in for WorkManager's OneTimeWorkRequest (obfuscated name): a worker class to run once, under constraints. */
package y1;

import androidx.work.Worker;

public final class j_2 {
    public final Class<? extends Worker> workerClass;
    public final b_2 constraints;

    j_2(a_2 builder) {
        this.workerClass = builder.workerClass;
        this.constraints = builder.constraints;
    }

    /** Builder. */
    public static final class a_2 {
        final Class<? extends Worker> workerClass;
        b_2 constraints = new b_2(new b_2.a_2());

        public a_2(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
        }

        /** setConstraints. */
        public a_2 c(b_2 constraints) {
            this.constraints = constraints;
            return this;
        }

        /** build. */
        public j_2 b() {
            return new j_2(this);
        }
    }
}
