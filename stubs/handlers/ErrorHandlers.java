/** Stand-in for RxJava's Functions.ON_ERROR_MISSING: the error consumer of a subscribe without one. */
package handlers;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** Reports the error to RxJava's global handler, as RxJava does when no onError was given. */
public enum ErrorHandlers implements pa.Consumer<Throwable> {
    DEFAULT;

    @Override
    public void accept(Throwable error) {
        RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
    }
}
