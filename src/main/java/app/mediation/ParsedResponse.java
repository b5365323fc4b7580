/** Stand-in for a Mobile Ads internal ad response: its source and its body text. */
package app.mediation;

/**
 * Immutable holder: both fields are final and set once in the constructor, with no null check on
 * either.
 */
public final class ParsedResponse {
    public final ResponseSource source;
    public final String body;

    public ParsedResponse(ResponseSource source, String body) {
        this.source = source;
        this.body = body;
    }
}
