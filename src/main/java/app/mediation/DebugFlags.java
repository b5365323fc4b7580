/** Stand-in for the Mobile Ads SDK's debug flags: named switches read from the process's flag store. */
package app.mediation;

import flags.Registry;

/**
 * Holds the single flag VERBOSE, whose value is looked up under a fixed key.
 */
public enum DebugFlags {
    VERBOSE;

    /** "gads:verbose_logging" as set in flags.Registry.DEFAULT; off unless set there. */
    public Object value() {
        // The value is read on each call, so a later change to Registry.DEFAULT shows up; callers
        // must cast the Object result.
        return Registry.DEFAULT.getOrDefault("gads:verbose_logging", Boolean.FALSE);
    }
}
