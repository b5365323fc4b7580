/** Stand-in for the measurement script interpreter's identifier: a name looked up in the scope when evaluated. */
package script;

public final class Reference extends Value {
    public final String name;

    public Reference(String name) {
        super(name);
        this.name = name;
    }
}
