/** Stand-in for Firebase Crashlytics' breadcrumb receiver: keeps the listeners breadcrumbs go to. */
package app.breadcrumb;

import app.handlers.CrumbListener;

import java.util.ArrayList;
import java.util.List;

public class CrumbBuffer {
    public final int capacity;
    public final List<CrumbListener> listeners = new ArrayList<>();

    public CrumbBuffer(int capacity) {
        this.capacity = capacity;
    }

    public void register(CrumbListener listener) {
        listeners.add(listener);
    }
}
