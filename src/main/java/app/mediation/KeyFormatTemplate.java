/** Stand-in for Tink's KeyTypeManager.KeyFactory.KeyFormat: a key format and the output prefix of keys made from it (1 TINK, 3 RAW). */
package app.mediation;

/**
 * Pairs a key-format message with the output prefix type given to keys made from it; both fields
 * are public and fixed at construction.
 */
public final class KeyFormatTemplate {
    public final ProtoMessage format;
    public final int outputPrefixType;

    public KeyFormatTemplate(ProtoMessage format, int outputPrefixType) {
        this.format = format;
        this.outputPrefixType = outputPrefixType;
    }
}
