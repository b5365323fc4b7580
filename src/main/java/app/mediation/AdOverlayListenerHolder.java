/** Stand-in for a Mobile Ads internal (obfuscated) holding its overlay listener w, null when none. */
package app.mediation;

public class AdOverlayListenerHolder {
    public AdOverlayListener w;
}
