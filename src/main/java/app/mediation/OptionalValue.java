/** Stand-in for java.util.Optional (desugared) under this name: the same as common.OptionalValue. */
package app.mediation;

public final class OptionalValue<T> extends common.OptionalValue<T> {
    private OptionalValue() {
        super(null);
    }
}
