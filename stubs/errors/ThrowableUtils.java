/** Stand-in for RxJava's Exceptions under the name DownloadStarter uses: the same type as
 * mediation.Exceptions. */
package errors;

public final class ThrowableUtils extends mediation.Exceptions {}
