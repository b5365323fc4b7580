/** Stand-in for Guava Optional: fromNullable and or, over OptionalValue. */
package app.mediation;

import common.OptionalValue;

public class Optional<T> extends OptionalValue<T> {
    protected Optional(T value) {
        super(value);
    }

    /**
     * Never throws on null: the value, null or not, goes unchanged to the protected constructor.
     */
    public static <T> Optional<T> fromNullable(T value) {
        return new Optional<>(value);
    }

    /**
     * Only delegates, passing other unchanged to OptionalValue.orElse.
     */
    public T or(T other) {
        return orElse(other);
    }
}
