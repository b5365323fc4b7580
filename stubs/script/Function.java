/** Stand-in for the measurement script interpreter's function value. */
package script;

import app.mediation.FunctionContext;

import java.util.ArrayList;
import java.util.List;

/** A function bound in a scope: its arguments are evaluated in the caller's context, then handed to the body. */
public final class Function extends Value {
    private final java.util.function.Function<List<Value>, Value> body;

    public Function(String name, java.util.function.Function<List<Value>, Value> body) {
        super(name);
        this.body = body;
    }

    public Value call(FunctionContext context, List<?> arguments) {
        List<Value> values = new ArrayList<>(arguments.size());
        for (Object argument : arguments) {
            values.add(context.evaluate((Value) argument));
        }
        return body.apply(values);
    }
}
