/** Stand-in for AndroidX FragmentLifecycleCallbacksDispatcher: the registered lifecycle callbacks, {@code a}. */
package androidx.fragment.app;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentLifecycleCallbacksDispatcher {
    public final CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder> a = new CopyOnWriteArrayList<>();

    /** One registered callback, {@code a}. */
    public static final class FragmentLifecycleCallbacksHolder {
        public final FragmentManager.FragmentLifecycleCallbacks a;

        public FragmentLifecycleCallbacksHolder(FragmentManager.FragmentLifecycleCallbacks callbacks) {
            this.a = callbacks;
        }
    }
}
