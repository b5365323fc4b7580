/** Stand-in for the Tink primitive DecoderFactory wraps; the code only names its class. */
package app.mediation;

/**
 * Declares no methods, so implementing it only gives a class this type.
 */
public interface DecoderComponent {
}
