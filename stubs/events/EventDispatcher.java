/** Stand-in for EventBus.getDefault() under this name: the app's one bus, q4.EventBus. */
package events;

public class EventDispatcher {
    public static q4.EventBus getInstance() {
        return q4.EventBus.getDefault();
    }
}
