/** Stand-in for the Mobile Ads SDK's client logger under a second name: mediation.AdLogger. */
package app.mediation;

public final class Logger2 extends mediation.AdLogger {
}
