/** Stand-in for EventBus's Subscription (obfuscated name): a = the subscriber, b = its method, c = still registered. */
package q4;

public final class q_2 {
    public final Object a;
    public final o_2 b;
    public volatile boolean c = true;

    public q_2(Object subscriber, o_2 method) {
        this.a = subscriber;
        this.b = method;
    }
}
