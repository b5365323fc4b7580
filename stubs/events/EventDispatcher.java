/** Stand-in for EventBus.getDefault() under this name: the app's one bus, q4.d_2. */
package events;

public class EventDispatcher {
    public static q4.d_2 getInstance() {
        return q4.d_2.b();
    }
}
