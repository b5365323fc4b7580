/** Stand-in for RxJava's Observable under the name SearchSuggestionFragment uses: the same type as
 * ma.Observable. */
package app.rx.core;

import io.reactivex.rxjava3.core.ObservableSource;

/** What ma.Observable's subscribeOn, observeOn and delay return, so it extends every observable name. */
public class Stream<T> extends reactive.Observable<T> {
    public Stream(ObservableSource<T> source) {
        super(source);
    }
}
