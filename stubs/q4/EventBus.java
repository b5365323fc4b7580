/**
 * Stand-in for greenrobot EventBus: getDefault(), post(event) and subscribe(subscriber,
 * method). BrowserUtils registers and unregisters through its fields.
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

    public final Map<Class<?>, CopyOnWriteArrayList<Subscription>> subscriptionsByEventType = new HashMap<>();
    public final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();
    public final SubscriberMethodFinder subscriberMethodFinder = new SubscriberMethodFinder();
    public final Log logger = new Log();

    /** The one bus of the app. */
    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Subscribes the subscriber's method to its event type. */
    public synchronized void subscribe(Object subscriber, SubscriberMethod method) {
        // A second subscribe of the same subscriber and method is added again here, so that method
        // would be called twice per event; EventBus throws EventBusException for it.
        subscriptionsByEventType.computeIfAbsent(method.eventType, type -> new CopyOnWriteArrayList<>()).add(new Subscription(subscriber, method));
        typesBySubscriber.computeIfAbsent(subscriber, key -> new ArrayList<>()).add(method.eventType);
    }

    /**
     * Hands the event to every method subscribed to its class, on the main thread (ThreadMode.MAIN, the
     * mode of every subscriber in the app): at once when posted there, else through the main looper.
     */
    public void post(Object event) {
        List<Subscription> subscriptions;
        synchronized (this) {
            // Only subscribers to the event's exact class are found; EventBus by default also
            // delivers to subscribers of the event's superclasses and interfaces.
            subscriptions = subscriptionsByEventType.get(event.getClass());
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

    /** Calls the subscriber unless it has unregistered meanwhile; its failure is logged, as EventBus does. */
    void invoke(Subscription subscription, Object event) {
        if (!subscription.active) {
            return;
        }
        try {
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            Log.LOGGER.log(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                    + subscription.subscriber.getClass(), e.getCause());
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
