package app.callbacks;

import app.mediation.qj0;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface TaskCallback {
    void deliver(qj0 result);
}
