/*
 * Message builder whose two constructors both start from the default KeyTemplateMessage; the
 * marker argument goes unused.
 */
package app.mediation;

public final class KeyTemplateBuilder extends MessageBuilder implements MessageAccessor {
    public KeyTemplateBuilder() {
        super(KeyTemplateMessage.defaultInstance());
    }

    public KeyTemplateBuilder(BuilderMarker marker) {
        super(KeyTemplateMessage.defaultInstance());
    }
}
