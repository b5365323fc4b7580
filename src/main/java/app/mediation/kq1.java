/** Stand-in for Guava Optional (obfuscated name): a = fromNullable, b = get, c = isPresent, e = or. */
package app.mediation;

import common.OptionalValue;

public class kq1<T> extends OptionalValue<T> {
    protected kq1(T value) {
        super(value);
    }

    public static <T> kq1<T> a(T value) {
        return new kq1<>(value);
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
