/** Stand-in for Firebase's Deferred, as Crashlytics names it. */
package app.inject;

public interface LazyValue extends e9.b_2 {
    /** DeferredHandler: told once the value is available. */
    interface ReadyHandler extends e9.a_2 {
        void onReady(ValueSource source);
    }
}
