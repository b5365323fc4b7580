/** Stand-in for Guava Optional under this name: app.mediation.Optional, made with fromNullable(), read with or(). */
package mediation;

import app.mediation.Optional;

public final class OptionalValue<T> extends Optional<T> {
    OptionalValue(T value) {
        super(value);
    }

    public static <T> OptionalValue<T> fromNullable(T value) {
        return new OptionalValue<>(value);
    }
}
