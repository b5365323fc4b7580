/** Stand-in for RxJava's ObservableCreate under the name SearchSuggestionFragment uses: the same
 * type as va.b_2. */
package app.rx.operators;

public final class CreateStream<T> extends va.b_2<T> {
    public CreateStream(ma.f<T> source) {
        super(source);
    }
}
