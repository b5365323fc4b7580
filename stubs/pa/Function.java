/** Stand-in for RxJava's Function: a_6(value) = apply(value). */
package pa;

/** RxJava's own Function: what the first commit writes as a_6 is what RxJava calls as apply. */
public interface Function<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
    R a_6(T value);

    @Override
    default R apply(T value) {
        return a_6(value);
    }
}
