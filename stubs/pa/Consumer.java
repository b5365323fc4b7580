/** Stand-in for RxJava's Consumer: b(value) = accept(value). */
package pa;

/** RxJava's own Consumer: what the first commit writes as b is what RxJava calls as accept. */
public interface Consumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
    void b(T value);

    @Override
    default void accept(T value) {
        b(value);
    }
}
