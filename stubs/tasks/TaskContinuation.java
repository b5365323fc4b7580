/** Stand-in for Play services' Continuation, as CollectionItemBinder implements it. */
package tasks;

public interface TaskContinuation {
    Object then(TaskResult task);
}
