/** Stand-in for Play services' Continuation: then(task). */
package o7;

public interface Continuation {
    Object h(Task task);
}
