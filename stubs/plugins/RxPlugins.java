/** Stand-in for RxJavaPlugins: onError reports an error that has nowhere else to go. */
package plugins;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class RxPlugins {
    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
