/** Stand-in for the Mobile Ads client's INativeAdImage as the mapper's getIcon gives it: the same remote image asset as RemoteImage. */
package app.mediation;

/**
 * Adds no members and shares RemoteImage's DESCRIPTOR, so both resolve the same binder.
 */
public interface RemoteIcon extends RemoteImage {
}
