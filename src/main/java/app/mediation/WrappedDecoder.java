/** Stand-in for Tink's wrapped primitive: the keyset's primitives as one; nothing calls it yet. */
package app.mediation;

import util.ComponentSet;

public final class WrappedDecoder implements DecoderComponent {
    public final ComponentSet components;

    /**
     * Keeps the given set by reference, with no copy and no null check; the field is final, so the
     * reference never changes.
     */
    public WrappedDecoder(ComponentSet components) {
        this.components = components;
    }
}
