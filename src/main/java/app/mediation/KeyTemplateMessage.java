/** Stand-in for Tink's KeyTemplate proto: type_url 1 and value 2. */
package app.mediation;

/**
 * Holds a key template's type URL and value bytes in public fields; defaultInstance gives one
 * shared object, and copy gives a separate one.
 */
public final class KeyTemplateMessage implements ProtoMessage, MessageAccessor {
    private static final KeyTemplateMessage DEFAULT = new KeyTemplateMessage();
    public String typeUrl = "";
    public ByteBlock value = ByteBlock.EMPTY;

    public static KeyTemplateMessage defaultInstance() {
        return DEFAULT;
    }

    @Override
    public KeyTemplateMessage copy() {
        // The copy is shallow: a ByteBlock cannot change, so the copy can share value with this
        // message.
        KeyTemplateMessage copy = new KeyTemplateMessage();
        copy.typeUrl = typeUrl;
        copy.value = value;
        return copy;
    }
}
