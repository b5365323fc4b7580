/**
 * Stand-in for ExoPlayer's analytics collector, shaded into Mobile Ads: g() stamps an
 * event time, i(time, id, event) sends an event to its listeners, w is its listener set (c = release).
 * The stand-in plays no media, so the player that owns one supplies it.
 */
package app.mediation;

/**
 * Leaves stamping events (g) and delivering them (i) to subclasses. The only shared state is the
 * listener set given at construction, which is final and public so its owner can call w.c()
 * directly.
 */
public abstract class AnalyticsCollector {
    public final Listeners w;

    protected AnalyticsCollector(Listeners w) {
        this.w = w;
    }

    public abstract Object g();

    public abstract void i(Object eventTime, int eventId, AnalyticsEvent event);

    /** The collector's listener set. */
    public interface Listeners {
        /** release: no event reaches a listener afterwards. */
        void c();
    }
}
