/** Stand-in for RxJava's Predicate (obfuscated name): b(value) = test(value). */
package pa;

public interface f<T> extends io.reactivex.rxjava3.functions.Predicate<T> {
    boolean b(T value);

    @Override
    default boolean test(T value) {
        return b(value);
    }
}
