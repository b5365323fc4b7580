/** Stand-in for Tink's PrimitiveWrapper: makes one primitive out of a keyset's primitives. */
package app.mediation;

import util.ComponentSet;

/**
 * Builds one object from a ComponentSet and names both the class of what it builds and the class
 * of the set entries it takes.
 */
public interface ComponentFactory {
    /** The primitive class it gives. */
    Class getModelClass();

    /** The primitive class of the set's entries. */
    Class getDataClass();

    Object create(ComponentSet componentSet);
}
