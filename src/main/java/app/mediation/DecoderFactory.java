/*
 * Names DecoderComponent as both model and data class, and builds each component by wrapping the
 * given component set in a WrappedDecoder.
 */
package app.mediation;

import util.ComponentSet;

public final class DecoderFactory implements ComponentFactory {
    @Override
    public final Class getModelClass() {
        return DecoderComponent.class;
    }

    @Override
    public final Object create(ComponentSet componentSet) {
        return new WrappedDecoder(componentSet);
    }

    @Override
    public final Class getDataClass() {
        return DecoderComponent.class;
    }
}
