/** Stand-in for Firebase's Deferred, as Crashlytics names it. */
package app.inject;

public interface LazyValue extends e9.Deferred {
    /** DeferredHandler: told once the value is available. */
    interface ReadyHandler extends e9.DeferredHandler {
        void onReady(ValueSource source);
    }
}
