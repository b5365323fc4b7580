/** Stand-in for a Mobile Ads internal holding its overlay listener, null when none. */
package app.mediation;

/**
 * Keeps one listener in a public field that callers assign and read directly.
 */
public class AdOverlayListenerHolder {
    public AdOverlayListener overlayListener;
}
