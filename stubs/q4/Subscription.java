/** Stand-in for EventBus's Subscription: a = the subscriber, b = its method, c = still registered. */
package q4;

public final class Subscription {
    public final Object a;
    public final SubscriberMethod b;
    public volatile boolean c = true;

    public Subscription(Object subscriber, SubscriberMethod method) {
        this.a = subscriber;
        this.b = method;
    }
}
