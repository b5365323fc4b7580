/*
 * Single-method contract for work that runs through a no-argument execute call.
 */
package app.callbacks;

public interface Completable {
    void execute();
}
