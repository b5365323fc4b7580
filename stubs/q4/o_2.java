/** Stand-in for EventBus's SubscriberMethod (obfuscated name): a = the method, c = the event type it takes. */
package q4;

import java.lang.reflect.Method;

public final class o_2 {
    public final Method a;
    public final Class<?> c;

    public o_2(Method method, Class<?> eventType) {
        this.a = method;
        this.c = eventType;
    }
}
