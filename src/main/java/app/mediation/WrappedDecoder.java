/** Stand-in for Tink's wrapped primitive: tries the keyset's primitives in turn, primary first. */
package app.mediation;

import java.security.GeneralSecurityException;

import util.ComponentSet;

public final class WrappedDecoder implements DecoderComponent {
    public final ComponentSet components;

    public WrappedDecoder(ComponentSet components) {
        this.components = components;
    }

    /** The first primitive's result that does not fail; fails when every one does. */
    @Override
    public byte[] decode(byte[] data, byte[] context) throws GeneralSecurityException {
        GeneralSecurityException last = new GeneralSecurityException("decryption failed");
        for (Object primitive : components.entries) {
            try {
                return ((DecoderComponent) primitive).decode(data, context);
            } catch (GeneralSecurityException e) {
                last = e;
            }
        }
        throw last;
    }
}
