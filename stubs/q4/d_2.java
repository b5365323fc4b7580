/**
 * Stand-in for greenrobot EventBus (obfuscated name): b() = getDefault(), f(event) = post(event),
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

public final class d_2 {
    static final d_2 DEFAULT = new d_2();

    public final Map<Class<?>, CopyOnWriteArrayList<q_2>> a = new HashMap<>();
    public final Map<Object, List<Class<?>>> b_4 = new HashMap<>();
    public final p_2 i = new p_2();
    public final Log p = new Log();

    /** The one bus of the app. */
    public static d_2 b() {
        return DEFAULT;
    }

    /** Subscribes the subscriber's method to its event type. */
    public synchronized void j(Object subscriber, o_2 method) {
        a.computeIfAbsent(method.c, type -> new CopyOnWriteArrayList<>()).add(new q_2(subscriber, method));
        b_4.computeIfAbsent(subscriber, key -> new ArrayList<>()).add(method.c);
    }

    /**
     * Hands the event to every method subscribed to its class, on the main thread (ThreadMode.MAIN, the
     * mode of every subscriber in the app): at once when posted there, else through the main looper.
     */
    public void f(Object event) {
        List<q_2> subscriptions;
        synchronized (this) {
            subscriptions = a.get(event.getClass());
        }
        if (subscriptions == null) {
            return;
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (q_2 subscription : subscriptions) {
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
    void invoke(q_2 subscription, Object event) {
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
