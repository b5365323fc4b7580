/** Stand-in for Glide's manager Lifecycle: the application's, so requests are never paused. */
package r3;

public class ApplicationLifecycle {
}
