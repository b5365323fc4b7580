/** Stand-in for Play services' Task under its public names. */
package tasks;

public class TaskResult extends o7.Task {
}
