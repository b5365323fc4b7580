/**
 * Stand-in for EventBus's SubscriberMethodFinder: finds a subscriber class's annotated
 * methods by reflection. BrowserUtils.registerSubscriber drives it (c, a, b) and caches the result in a.
 */
package q4;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SubscriberMethodFinder {
    /** The subscriber methods of each class already looked at. */
    public static final Map<Class<?>, List<SubscriberMethod>> a = new ConcurrentHashMap<>();

    /** A fresh search state. */
    public FindState c() {
        return new FindState();
    }

    /** Adds the marked public one-argument methods that the state's current class declares. */
    public void a(FindState state) {
        for (Method method : state.e.getDeclaredMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            // Static, abstract, bridge and synthetic public methods are taken here too; EventBus's
            // reflective search leaves those out.
            if (Modifier.isPublic(method.getModifiers()) && parameters.length == 1
                    && method.isAnnotationPresent(com.norvolor.libs.eventbus.Subscribe.class) && state.a(method, parameters[0])) {
                state.a.add(new SubscriberMethod(method, parameters[0]));
            }
        }
    }

    /** The methods the search found. */
    public List<SubscriberMethod> b(FindState state) {
        return new ArrayList<>(state.a);
    }

    /** Stand-in for FindState: a = methods found, e = class being searched, f = skip superclasses, g = index info. */
    public static final class FindState {
        public final List<SubscriberMethod> a = new ArrayList<>();
        public Class<?> e;
        public boolean f;
        public SubscriberInfo g;
        /** Method name and event type of each method taken, so an override hides the method it overrides. */
        final Set<String> taken = new HashSet<>();

        /** Whether the method is new, not one a subclass already gave for the same event type. */
        public boolean a(Method method, Class<?> eventType) {
            return taken.add(method.getName() + '>' + eventType.getName());
        }

        /** Moves to the superclass, ending at the platform's and libraries' own classes. */
        public void c() {
            e = f ? null : e.getSuperclass();
            String name = e == null ? "java." : e.getName();
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                    || name.startsWith("androidx.")) {
                e = null;
            }
        }
    }
}
