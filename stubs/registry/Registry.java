/** Stand-in for a library registry whose entries are sorted by name. */
package registry;

public final class Registry {
    /** An entry, known by its name. */
    public interface Entry {
        String getName();
    }
}
