/** Stand-in for Tink's KeyTemplate proto: type_url 1, value 2, output_prefix_type 3. */
package app.mediation;

public final class KeyTemplateMessage implements ProtoMessage, MessageAccessor {
    private static final KeyTemplateMessage DEFAULT = new KeyTemplateMessage();
    public String typeUrl = "";
    public ByteBlock value = ByteBlock.EMPTY;
    public int outputPrefixType;

    public static KeyTemplateMessage defaultInstance() {
        return DEFAULT;
    }

    @Override
    public KeyTemplateMessage copy() {
        KeyTemplateMessage copy = new KeyTemplateMessage();
        copy.typeUrl = typeUrl;
        copy.value = value;
        copy.outputPrefixType = outputPrefixType;
        return copy;
    }
}
