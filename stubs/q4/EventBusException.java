/** Stand-in for EventBus's EventBusException: a subscriber the bus cannot take. */
package q4;

public final class EventBusException extends RuntimeException {
    public EventBusException(String message) {
        super(message);
    }
}
