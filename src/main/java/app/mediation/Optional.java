/** Stand-in for Guava Optional: a = fromNullable, b = get, c = isPresent, e = or. */
package app.mediation;

import common.OptionalValue;

public class Optional<T> extends OptionalValue<T> {
    protected Optional(T value) {
        super(value);
    }

    public static <T> Optional<T> a(T value) {
        return new Optional<>(value);
    }

    public T b() {
        return get();
    }

    public boolean c() {
        return isPresent();
    }

    public T e(T other) {
        return orElse(other);
    }
}
