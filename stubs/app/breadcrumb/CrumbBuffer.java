/** Stand-in for Firebase Crashlytics' breadcrumb receiver: keeps the listeners breadcrumbs go to. */
package app.breadcrumb;

import app.handlers.CrumbListener;

import java.util.ArrayList;
import java.util.List;

public class CrumbBuffer {
    public final List<CrumbListener> listeners = new ArrayList<>();

    /** The capacity bounds breadcrumbs, which the stand-in keeps none of. */
    public CrumbBuffer(int capacity) {
    }

    public void register(CrumbListener listener) {
        listeners.add(listener);
    }
}
