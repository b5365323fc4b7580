/** Stand-in for RxJava's SingleResumeNext: on error, goes on with the single the function makes of
 * the error. */
package single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import reactive.AsyncSource;

/**
 * ActionDispatcher passes the search request and ResultMapper(url, 5), whose function turns the
 * request's error into a ResultFallback (MultiBindingCallback.apply reads the same way): the function
 * maps the error, not the value.
 */
public final class MappedSingle<T> extends AsyncSource<T> {
    public MappedSingle(Single<T> source,
            Function<? super Throwable, ? extends SingleSource<? extends T>> fallback) {
        super(source.onErrorResumeNext(fallback));
    }
}
