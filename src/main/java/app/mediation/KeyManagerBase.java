/** Stand-in for Tink's KeyTypeManager.KeyFactory: makes keys of one type from key-format messages. */
package app.mediation;

import java.util.Map;

/**
 * Base for a factory of one key type. parseKey turns stored bytes into a format message,
 * validateKey checks a format, createKey makes a new key from one, and keyTemplates lists named
 * formats a caller can pick. Subclasses supply all four.
 */
public abstract class KeyManagerBase {
    /** formatClass is the class of the key-format message createKey takes; nothing asks for it. */
    protected KeyManagerBase(Class formatClass) {
    }

    /** Checks a key format before a key is made from it. */
    public abstract void validateKey(ProtoMessage format);

    /** Parses a serialized key format. */
    public abstract ProtoMessage parseKey(ByteBlock bytes);

    /** A new key from the format. */
    public abstract ProtoMessage createKey(ProtoMessage format);

    /** The named templates of this key type. */
    public abstract Map keyTemplates();
}
