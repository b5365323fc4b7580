/** Stand-in for the Mobile Ads client logger under the name NativeAdViewBinder uses. */
package app.mediation;

/**
 * Adds nothing to AdClientLogger; its static e and h are reached through this name.
 */
public class AdLog extends AdClientLogger {
}
