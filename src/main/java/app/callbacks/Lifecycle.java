package app.callbacks;

/**
 * Two methods, so a lambda cannot implement it.
 */
public interface Lifecycle {
    void resume();

    void pause();
}
