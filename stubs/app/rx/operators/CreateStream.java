/** Stand-in for RxJava's ObservableCreate under the name SearchSuggestionFragment uses: the same
 * type as va.ObservableCreate. */
package app.rx.operators;

public final class CreateStream<T> extends va.ObservableCreate<T> {
    public CreateStream(ma.ObservableOnSubscribe<T> source) {
        super(source);
    }
}
