/** Stand-in for RxJava's Function: its apply throws no checked exception. */
package pa;

/** RxJava's own Function, so the app's functions can be handed to RxJava. */
public interface Function<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
    @Override
    R apply(T value);
}
