/** Stand-in for a filter lambda R8 placed in androidx.fragment.app ({@code s}): lets through the values that are true. */
package androidx.fragment.app;

import io.reactivex.rxjava3.functions.Predicate;

public final class n_2 implements Predicate<Object> {
    public static final n_2 s = new n_2();

    @Override
    public boolean test(Object value) {
        return (Boolean) value;
    }
}
