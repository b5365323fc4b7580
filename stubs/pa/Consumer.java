/** Stand-in for RxJava's Consumer: its accept throws no checked exception. */
package pa;

/** RxJava's own Consumer, so the app's consumers can be handed to RxJava. */
public interface Consumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
    @Override
    void accept(T value);
}
