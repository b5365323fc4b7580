/**
 * Stand-in for java.util.Optional (desugared) under this name: a value that may be absent. Guava's
 * Optional (app.mediation.Optional) extends it.
 */
package common;

import java.util.NoSuchElementException;

public class OptionalValue<T> {
    final T value;

    protected OptionalValue(T value) {
        this.value = value;
    }

    public static <T> OptionalValue<T> ofNullable(T value) {
        return new OptionalValue<>(value);
    }

    public final boolean isPresent() {
        return value != null;
    }

    public final T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public final T orElse(T other) {
        return value != null ? value : other;
    }
}
