/** Stand-in for the Play services measurement script interpreter's value: a literal of the script. */
package script;

public class Value {
    public static final Value TRUE = new Value(Boolean.TRUE);
    public static final Value FALSE = new Value(Boolean.FALSE);

    /** The literal, or null for undefined. */
    public final Object data;

    public Value(Object data) {
        this.data = data;
    }

    /** The script's string form. */
    public String asString() {
        return data == null ? "undefined" : data.toString();
    }
}
