/** Stand-in for AndroidX Observer under its real name; LiveData calls it through {@link r_2#a}. */
package androidx.lifecycle;

public interface Observer<T> extends r_2 {
    void onChanged(T value);

    @Override
    @SuppressWarnings("unchecked")
    default void a(Object value) {
        onChanged((T) value);
    }
}
