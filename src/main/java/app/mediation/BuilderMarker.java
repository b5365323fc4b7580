/** Stand-in for the protobuf-lite generated code's constructor marker: lets only the message's own code make its builder. */
package app.mediation;

/**
 * Carries no state; an instance's only role is to be passed to a constructor that asks for one.
 */
public final class BuilderMarker {
}
