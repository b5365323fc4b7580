/*
 * Key manager for XChaCha20-Poly1305 keys that parses and validates key formats, creates fresh
 * keys and offers named templates. createKey ignores the format's contents, draws 32 random bytes
 * and builds an XChaChaKey from them. The constructor passes the format type to the base class.
 */
package app.mediation;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class XChaCha20Poly1305KeyManager extends KeyManagerBase {
    @Override
    public final ProtoMessage createKey(ProtoMessage message) {
        XChaChaKeyFormat format = (XChaChaKeyFormat) message;
        // 32 bytes is the 256-bit key size that XChaCha20-Poly1305 uses.
        byte[] keyBytes = RandomBytes.generate(32);
        MessageBuilder builder = XChaChaKey.newBuilder();
        // A built message is copied before it is changed again.
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        // The version is reset before the key bytes are set, and each of the two changes has its
        // own built check ahead of it.
        XChaChaKey.resetVersion((XChaChaKey) builder.instance);
        ByteBlock keyValue = ByteBlock.copyFrom(keyBytes, 0, keyBytes.length);
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        XChaChaKey.setKeyValue((XChaChaKey) builder.instance, keyValue);
        return (XChaChaKey) builder.build();
    }

    public XChaCha20Poly1305KeyManager() {
        super(XChaChaKeyFormat.class);
    }

    @Override
    public final ProtoMessage parseKey(ByteBlock bytes) {
        return XChaChaKeyFormat.parse(bytes, ParseRegistry.getInstance());
    }

    @Override
    public final Map keyTemplates() {
        // Both templates use the default format and differ only in the number passed with it.
        // Callers get a map they cannot change.
        HashMap map = new HashMap();
        map.put("XCHACHA20_POLY1305", new KeyFormatTemplate(XChaChaKeyFormat.defaultInstance(), 1));
        map.put("XCHACHA20_POLY1305_RAW", new KeyFormatTemplate(XChaChaKeyFormat.defaultInstance(), 3));
        return Collections.unmodifiableMap(map);
    }

    @Override
    public final void validateKey(ProtoMessage message) {
        // Only the cast runs, so any XChaChaKeyFormat passes and any other message type throws
        // ClassCastException.
        XChaChaKeyFormat format = (XChaChaKeyFormat) message;
    }
}
