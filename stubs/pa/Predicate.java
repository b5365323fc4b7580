/** Stand-in for RxJava's Predicate: its test throws no checked exception. */
package pa;

public interface Predicate<T> extends io.reactivex.rxjava3.functions.Predicate<T> {
    @Override
    boolean test(T value);
}
