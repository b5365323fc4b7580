/** Stand-in for RxJava's PublishSubject under the name SearchSuggestionFragment uses: the same type
 * as subjects.Subject. */
package app.rx.subjects;

public final class EventSubject<T> extends subjects.Subject<T> {}
