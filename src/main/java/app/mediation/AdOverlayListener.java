/** Stand-in for the Mobile Ads ad-overlay listener (obfuscated) an AdOverlayListenerHolder holds. */
package app.mediation;

public interface AdOverlayListener {
}
