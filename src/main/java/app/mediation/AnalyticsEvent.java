/** Stand-in for an ExoPlayer merged listener event (kind-chosen) that an analytics collector sends; 1 is "player released". */
package app.mediation;

/**
 * Carries one number, fixed at construction, that says which listener event is meant.
 */
public final class AnalyticsEvent {
    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }
}
