/** Stand-in for the measurement library's flag holder of its script runtime. */
package script;

import flags.Registry;

/** Gives the runtime's current flags: this one instance reads them live from the process's flag store. */
public final class ScriptRuntime {
    public static final ScriptRuntime INSTANCE = new ScriptRuntime();

    public ScriptRuntime current() {
        return this;
    }

    /** The flag that turns the script runtime on; off unless set in the store. */
    public Object flagValue() {
        return Registry.DEFAULT.getOrDefault("measurement.script_runtime", Boolean.FALSE);
    }
}
