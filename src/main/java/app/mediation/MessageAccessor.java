/** Stand-in for protobuf-lite's MessageLiteOrBuilder: what a message and its builder share. */
package app.mediation;

/**
 * Declares no methods, so any class can implement it without adding members.
 */
public interface MessageAccessor {
}
