/** Stand-in for a Mobile Ads internal ad-request context: the configuration a response is read under. */
package app.mediation;

/**
 * Holds one configuration object, fixed at construction and read through the public field.
 */
public final class DecoderContext {
    public final Object config;

    public DecoderContext(Object config) {
        this.config = config;
    }
}
