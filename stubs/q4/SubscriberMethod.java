/** Stand-in for EventBus's SubscriberMethod: a = the method, c = the event type it takes. */
package q4;

import java.lang.reflect.Method;

public final class SubscriberMethod {
    public final Method a;
    public final Class<?> c;

    public SubscriberMethod(Method method, Class<?> eventType) {
        this.a = method;
        this.c = eventType;
    }
}
