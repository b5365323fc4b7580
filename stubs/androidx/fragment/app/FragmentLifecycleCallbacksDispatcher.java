/** Stand-in for AndroidX FragmentLifecycleCallbacksDispatcher: the registered lifecycle callbacks. */
package androidx.fragment.app;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentLifecycleCallbacksDispatcher {
    public final CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder> callbacks = new CopyOnWriteArrayList<>();

    /** One registered callback. */
    public static final class FragmentLifecycleCallbacksHolder {
        public final FragmentManager.FragmentLifecycleCallbacks callback;

        /**
         * Takes no recursive flag, unlike AndroidX's holder.
         */
        public FragmentLifecycleCallbacksHolder(FragmentManager.FragmentLifecycleCallbacks callbacks) {
            this.callback = callbacks;
        }
    }
}
