/** Stand-in for Firebase Crashlytics' BreadcrumbHandler: told of each breadcrumb. */
package app.handlers;

public interface CrumbListener {
}
