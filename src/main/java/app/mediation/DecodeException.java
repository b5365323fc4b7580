/** Stand-in for the checked failure an AsyncFunction may throw: the input could not CollectionsKt turned into a result. */
package app.mediation;

/**
 * A checked exception with no fields of its own, thrown by AsyncTransform.decode.
 */
public class DecodeException extends Exception {
}
