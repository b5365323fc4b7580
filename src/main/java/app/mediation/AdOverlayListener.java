/** Stand-in for the Mobile Ads ad-overlay listener an AdOverlayListenerHolder holds. */
package app.mediation;

/**
 * Declares no methods; it only types what an AdOverlayListenerHolder can keep.
 */
public interface AdOverlayListener {
}
