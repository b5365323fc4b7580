/** Stand-in for the measurement script interpreter's evaluation context: evaluates values in one scope. */
package app.mediation;

import script.Reference;
import script.Scope;
import script.Value;

/**
 * Resolves values against one Scope given at construction: a Reference is looked up by its name,
 * and anything else passes through unchanged.
 */
public final class FunctionContext {
    private final Scope scope;

    public FunctionContext(Scope scope) {
        this.scope = scope;
    }

    /** A name gives what the scope binds to it (refused when unbound); a literal gives itself. */
    public Value evaluate(Value value) {
        // A literal such as the number 5 comes back as the same object.
        if (!(value instanceof Reference)) {
            return value;
        }
        String name = ((Reference) value).name;
        // The check comes before get, so an unbound name fails with a message naming it, for
        // example "x is not defined".
        if (!scope.has(name)) {
            throw new IllegalArgumentException(name + " is not defined");
        }
        // The bound value is returned as it is; if it is itself a Reference, it is not looked up
        // again.
        return scope.get(name);
    }
}
