/** Stand-in for EventBus's Subscription: a subscriber's method, active while it is registered. */
package q4;

public final class Subscription {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    public volatile boolean active = true;

    public Subscription(Object subscriber, SubscriberMethod method) {
        this.subscriber = subscriber;
        this.subscriberMethod = method;
    }
}
