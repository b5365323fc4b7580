/** Stand-in for RxJava's ObservableFilter under the name SearchSuggestionFragment uses: the same
 * type as va.ObservableFilter. */
package app.rx.operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Predicate;

public final class FilterStream<T> extends va.ObservableFilter<T> {
    public FilterStream(Observable<T> source, Predicate<? super T> predicate) {
        super(source, predicate);
    }
}
