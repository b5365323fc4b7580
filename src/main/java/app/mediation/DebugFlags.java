/** Stand-in for the Mobile Ads SDK's debug flags: named switches read from the process's flag store. */
package app.mediation;

import flags.Registry;

public enum DebugFlags {
    VERBOSE("gads:verbose_logging", Boolean.FALSE);

    private final String name;
    private final Object defaultValue;

    DebugFlags(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The value set in flags.Registry.DEFAULT under this flag's name, or its default. */
    public Object value() {
        return Registry.DEFAULT.getOrDefault(name, defaultValue);
    }
}
