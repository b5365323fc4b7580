/** Stand-in for EventBus's SubscriberMethod: a method and the event type it takes. */
package q4;

import java.lang.reflect.Method;

/**
 * Holds no thread mode, priority or sticky flag, which EventBus's SubscriberMethod carries.
 */
public final class SubscriberMethod {
    public final Method method;
    public final Class<?> eventType;

    public SubscriberMethod(Method method, Class<?> eventType) {
        this.method = method;
        this.eventType = eventType;
    }
}
