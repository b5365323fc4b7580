/** Stand-in for RxJava's ObservableMap under the name SearchSuggestionFragment uses: the same type
 * as va.ObservableMap. */
package app.rx.operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class MapStream<T, R> extends va.ObservableMap<T, R> {
    public MapStream(Observable<T> source, Function<? super T, ? extends R> mapper) {
        super(source, mapper);
    }
}
