/** Stand-in for a Mobile Ads internal response source: the request configuration and where the response came from. */
package app.mediation;

/**
 * Both fields are final and set once; config is untyped, so readers must cast it.
 */
public final class ResponseSource {
    public final Object config;
    /** Where the response came from; 6 is a streamed response body. */
    public final int kind;

    public ResponseSource(Object config, int kind) {
        this.config = config;
        this.kind = kind;
    }
}
