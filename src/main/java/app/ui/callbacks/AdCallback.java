/*
 * Marker interface with no members, typed by the ad it receives.
 */
package app.ui.callbacks;

public interface AdCallback<AD> {
}
