/** Stand-in for RxAndroid's AndroidSchedulers. */
package la;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The one main-thread scheduler: RxJava's executor scheduler posting to the main Looper. The other
 * main-thread holders (AndroidSchedulers, MainSchedulers, MainThreadSchedulers, MainThread) wrap it.
 */
public final class AndroidSchedulers {
    // The Looper is looked up per task, so a main Looper replaced between runs is still found.
    private static final ma.Scheduler MAIN =
            new ma.Scheduler(Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task)));

    public static ma.Scheduler mainThread() {
        return MAIN;
    }
}
