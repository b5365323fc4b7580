/**
 * Stand-in for EventBus's SubscriberInfo: the methods, the subscriber class and the superclass's
 * info. Only an annotation-processor index supplies these; the app has none.
 */
package q4;

public interface SubscriberInfo {
    SubscriberMethod[] getSubscriberMethods();

    Class<?> getSubscriberClass();

    SubscriberInfo getSuperSubscriberInfo();
}
