/** Stand-in for the measurement script interpreter's scope: the names a script can see and their values. */
package script;

import java.util.HashMap;
import java.util.Map;

public final class Scope {
    private final Map<String, Value> values = new HashMap<>();

    public boolean has(String name) {
        return values.containsKey(name);
    }

    public Value get(String name) {
        return values.get(name);
    }

    public void set(String name, Value value) {
        values.put(name, value);
    }
}
