/**
 * Stand-in for EventBus's SubscriberInfo (obfuscated name): a() = the methods, b() = the subscriber class,
 * c() = the superclass's info. Only an annotation-processor index supplies these; the app has none.
 */
package q4;

public interface n_2 {
    o_2[] a();

    Class<?> b();

    n_2 c();
}
