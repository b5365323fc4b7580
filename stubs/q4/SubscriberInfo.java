/**
 * Stand-in for EventBus's SubscriberInfo: a() = the methods, b() = the subscriber class,
 * c() = the superclass's info. Only an annotation-processor index supplies these; the app has none.
 */
package q4;

public interface SubscriberInfo {
    SubscriberMethod[] a();

    Class<?> b();

    SubscriberInfo c();
}
