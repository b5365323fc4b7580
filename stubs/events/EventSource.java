/** Stand-in for Google Mobile Ads' NativeAd under the name the voice callback uses. */
package events;

public abstract class EventSource extends adloader.NativeAdEvents {
    /** OnNativeAdLoadedListener */
    public interface Listener extends LoadedListener {
    }
}
