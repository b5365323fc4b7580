/** Stand-in for EventBus's EventBusException (obfuscated name): a subscriber the bus cannot take. */
package q4;

public final class f extends RuntimeException {
    public f(String message) {
        super(message);
    }
}
