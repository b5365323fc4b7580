/** Stand-in for java.util.Optional (desugared) under this name: the same as common.OptionalValue. */
package mediation;

import common.OptionalValue;

public final class ArgumentsHolder<T> extends OptionalValue<T> {
    private ArgumentsHolder() {
        super(null);
    }
}
