/** Stand-in for the Play services flags registry: holds the process's one flag store. */
package flags;

public final class Registry {
    public static final Observer DEFAULT = new Observer();
}
