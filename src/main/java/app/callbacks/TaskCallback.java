/*
 * Callback contract that receives a Pair result through deliver.
 */
package app.callbacks;

import app.mediation.Pair;

public interface TaskCallback {
    void deliver(Pair result);
}
