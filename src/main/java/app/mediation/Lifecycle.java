/** Stand-in for a library consumer interface (accept one value) that CompatUtils implements. */
package app.mediation;

public interface Lifecycle {
    void accept(Object object);
}
