/** Stand-in for java.util.Optional (desugared) under this name: common.OptionalValue, made with of(). */
package mediation;

import common.OptionalValue;

public final class Maybe<T> extends OptionalValue<T> {
    private Maybe() {
        super(null);
    }

    /** ofNullable: a null value gives an absent one. */
    public static <T> OptionalValue<T> of(T value) {
        // Unlike Optional.of, which throws NullPointerException for null.
        return ofNullable(value);
    }
}
