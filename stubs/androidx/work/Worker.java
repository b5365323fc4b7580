/** Stand-in for WorkManager's Worker (with ListenableWorker's Result): a unit of background work. */
package androidx.work;

import android.content.Context;

/** WorkManager builds the worker with (Context, WorkerParameters) and calls doWork on a background thread. */
public abstract class Worker {
    private final Context context;

    public Worker(Context context, WorkerParameters params) {
        // params is ignored, while ListenableWorker keeps it to serve getInputData and getId.
        this.context = context.getApplicationContext();
    }

    public final Context getApplicationContext() {
        return context;
    }

    public abstract Result doWork();

    /** The outcome of doWork: Success or Failure. */
    public abstract static class Result {

        public static final class Success extends Result {
        }

        public static final class Failure extends Result {
        }
    }
}
