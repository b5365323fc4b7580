/** Stand-in for Guava's AsyncFunction: turns an input into a future result. */
package app.mediation;

/**
 * One method turns an input into a ResultFuture, or throws DecodeException when it cannot.
 */
public interface AsyncTransform {
    ResultFuture decode(Object input) throws DecodeException;
}
