/**
 * Stand-in for protobuf-lite's GeneratedMessageLite.Builder: edits a copy of a message; build() hands it
 * out, and the next edit must copy it again (copyOnWrite) so that the built message doesn't change.
 */
package app.mediation;

public class MessageBuilder {
    /** The message being edited; the built message once built is set. */
    public ProtoMessage instance;
    /**
     * Set to true by build and never reset inside this class.
     */
    public boolean built;

    public MessageBuilder(ProtoMessage defaultInstance) {
        // Copies the passed default so that edits never reach the shared default instance.
        this.instance = defaultInstance.copy();
    }

    /** Replaces the message being edited by a copy of it. */
    public void copyOnWrite() {
        instance = instance.copy();
    }

    public ProtoMessage build() {
        // Hands out instance itself, not a copy, so an edit made before copyOnWrite would also
        // change the built message.
        built = true;
        return instance;
    }
}
