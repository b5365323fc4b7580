/** Stand-in for protobuf-lite's MessageLite as the key managers use it: a message a builder can copy before it writes. */
package app.mediation;

/**
 * MessageBuilder relies on copy returning a separate object, so edits to the copy leave the source
 * unchanged.
 */
public interface ProtoMessage {
    /** A new message with the same field values. */
    ProtoMessage copy();
}
