/** Stand-in for a filter lambda placed in androidx.fragment.app: lets through the values that are true. */
package androidx.fragment.app;

import io.reactivex.rxjava3.functions.Predicate;

public final class IsTrueFilter implements Predicate<Object> {
    public static final IsTrueFilter INSTANCE = new IsTrueFilter();

    @Override
    public boolean test(Object value) {
        return (Boolean) value;
    }
}
