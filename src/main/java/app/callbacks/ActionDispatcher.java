/*
 * Callback contract that receives a Completable action through dispatch.
 */
package app.callbacks;

public interface ActionDispatcher {
    void dispatch(Completable action);
}
