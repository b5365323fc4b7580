/**
 * Stand-in for greenrobot EventBus: b() = getDefault(), f(event) = post(event),
 * j(subscriber, method) = subscribe. BrowserUtils registers and unregisters through the fields:
 * a = subscriptions by event type, b_4 = event types by subscriber, i = the method finder, p = the logger.
 */
package q4;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class EventBus {
    static final EventBus DEFAULT = new EventBus();

    public final Map<Class<?>, CopyOnWriteArrayList<Subscription>> a = new HashMap<>();
    public final Map<Object, List<Class<?>>> b_4 = new HashMap<>();
    public final SubscriberMethodFinder i = new SubscriberMethodFinder();
    public final Log p = new Log();

    /** The one bus of the app. */
    public static EventBus b() {
        return DEFAULT;
    }

    /** Subscribes the subscriber's method to its event type. */
    public synchronized void j(Object subscriber, SubscriberMethod method) {
        a.computeIfAbsent(method.c, type -> new CopyOnWriteArrayList<>()).add(new Subscription(subscriber, method));
        b_4.computeIfAbsent(subscriber, key -> new ArrayList<>()).add(method.c);
    }

    /**
     * Hands the event to every method subscribed to its class, on the main thread (ThreadMode.MAIN, the
     * mode of every subscriber in the app): at once when posted there, else through the main looper.
     */
    public void f(Object event) {
        List<Subscription> subscriptions;
        synchronized (this) {
            subscriptions = a.get(event.getClass());
        }
        if (subscriptions == null) {
            return;
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (Subscription subscription : subscriptions) {
            if (onMain) {
                invoke(subscription, event);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> invoke(subscription, event));
            }
        }
    }

    /** The same as f, under the name app.events.EventDispatcher's callers use. */
    public void post(Object event) {
        f(event);
    }

    /** Calls the subscriber unless it has unregistered meanwhile; its failure is logged, as EventBus does. */
    void invoke(Subscription subscription, Object event) {
        if (!subscription.c) {
            return;
        }
        try {
            subscription.b.a.invoke(subscription.a, event);
        } catch (InvocationTargetException e) {
            Log.LOGGER.log(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                    + subscription.a.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** EventBus's logger: hands on to java.util.logging, which Android routes to logcat. */
    public static final class Log {
        static final Logger LOGGER = Logger.getLogger("EventBus");

        public void a(Level level, String message) {
            LOGGER.log(level, message);
        }
    }
}
