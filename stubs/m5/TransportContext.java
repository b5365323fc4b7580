/** Stand-in for Firebase DataTransport's TransportContext: where events are sent. */
package m5;

/**
 * Empty in this stub, unlike DataTransport's TransportContext, which carries a backend name and
 * extras.
 */
public abstract class TransportContext {
}
