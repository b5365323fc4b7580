/** Stand-in for WorkManager's NetworkType (obfuscated name). */
package y1;

public enum i_2 {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED
}
