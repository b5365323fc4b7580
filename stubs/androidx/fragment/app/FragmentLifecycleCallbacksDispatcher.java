/** Stand-in for AndroidX FragmentLifecycleCallbacksDispatcher: the registered lifecycle callbacks, {@code a}. */
package androidx.fragment.app;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentLifecycleCallbacksDispatcher {
    public final CopyOnWriteArrayList<a_2> a = new CopyOnWriteArrayList<>();

    /** One registered callback, {@code a}. */
    public static final class a_2 {
        public final FragmentManager.l_2 a;

        public a_2(FragmentManager.l_2 callbacks) {
            this.a = callbacks;
        }
    }
}
