/** Stand-in for RxJava's PublishSubject: i(scheduler) = subscribeOn. */
package db;

/**
 * Callback is implemented raw: EnginePagerAdapter takes loadingState, a subject of StateValue, as a
 * Callback of app.model.Pair.
 */
@SuppressWarnings("rawtypes")
public final class PublishSubject<T> extends subjects.Subject<T> implements Callback {
}
