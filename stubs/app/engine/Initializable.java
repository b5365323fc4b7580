/** Stand-in for Glide's Initializable: a resource that does its first work (e.g. preparing a bitmap) once made. */
package app.engine;

public interface Initializable {
    void initialize();
}
