/** Stand-in for AndroidX ActivityResultCallback under its real name; launchers call it through {@link b_2#d}. */
package androidx.activity.result;

public interface ActivityResultCallback<O> extends b_2 {
    void onActivityResult(O result);

    @Override
    @SuppressWarnings("unchecked")
    default void d(Object result) {
        onActivityResult((O) result);
    }
}
