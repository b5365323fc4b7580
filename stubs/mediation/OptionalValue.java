/** Stand-in for Guava Optional under this name: app.mediation.kq1, made with fromNullable(), read with or(). */
package mediation;

import app.mediation.kq1;

public final class OptionalValue<T> extends kq1<T> {
    OptionalValue(T value) {
        super(value);
    }

    public static <T> OptionalValue<T> fromNullable(T value) {
        return new OptionalValue<>(value);
    }

    public T or(T other) {
        return e(other);
    }
}
