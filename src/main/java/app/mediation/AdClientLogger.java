/** Stand-in for the Mobile Ads client logger, with the names HomeFragment calls. */
package app.mediation;

import mediation.AdLogger;

/**
 * Gives two short names, e and h, that both pass the message and error unchanged to the error
 * method inherited from mediation.AdLogger.
 */
public class AdClientLogger extends mediation.AdLogger {
    public static void e(String message, Throwable error) {
        error(message, error);
    }

    public static void h(String message, Throwable error) {
        error(message, error);
    }
}
