/** Stand-in for EventBus.getDefault() under this name: the same as events.EventDispatcher. */
package app.events;

public final class EventDispatcher extends events.EventDispatcher {
}
