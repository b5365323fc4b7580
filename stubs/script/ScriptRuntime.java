/** Stand-in for the measurement library's flag holder of its script runtime. */
package script;

import flags.Registry;

/** Gives the runtime's current flags; the flag reads the process's flag store, off unless set there. */
public final class ScriptRuntime {
    public static final ScriptRuntime INSTANCE = new ScriptRuntime();

    /** The store key of the flag that turns the script runtime on. */
    public static final String FLAG = "measurement.script_runtime";

    /** The flags in force now: this one instance reads them live from the store. */
    public ScriptRuntime current() {
        return this;
    }

    public Object flagValue() {
        return Registry.DEFAULT.getOrDefault(FLAG, Boolean.FALSE);
    }
}
