/** Stand-in for Tink's XChaCha20Poly1305Key proto: version 1, key_value 3. */
package app.mediation;

import java.util.Objects;

public final class XChaChaKey implements ProtoMessage {
    /**
     * The template newBuilder starts from; MessageBuilder copies it, so it is never edited.
     */
    private static final XChaChaKey DEFAULT = new XChaChaKey();
    public int version;
    public ByteBlock keyValue = ByteBlock.EMPTY;

    /**
     * Each builder starts from a copy with version 0 and keyValue EMPTY.
     */
    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT);
    }

    /** clearVersion */
    public static void resetVersion(XChaChaKey key) {
        key.version = 0;
    }

    /** setKeyValue; null is refused as protobuf does. */
    public static void setKeyValue(XChaChaKey key, ByteBlock value) {
        key.keyValue = Objects.requireNonNull(value);
    }

    @Override
    public XChaChaKey copy() {
        XChaChaKey copy = new XChaChaKey();
        copy.version = version;
        // Shares the ByteBlock reference rather than copying its bytes, so copies diverge only
        // when a field is reassigned.
        copy.keyValue = keyValue;
        return copy;
    }
}
