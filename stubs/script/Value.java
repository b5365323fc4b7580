/** Stand-in for the Play services measurement script interpreter's value: a literal of the script. */
package script;

public class Value {
    public static final Value TRUE = new Value(Boolean.TRUE);
    public static final Value FALSE = new Value(Boolean.FALSE);

    /** The literal: a String, Double, Boolean, or null for undefined. */
    public final Object data;

    public Value(Object data) {
        this.data = data;
    }

    /** The script's string form: a whole number prints without ".0", as in JavaScript. */
    public String asString() {
        if (data instanceof Double && (Double) data == Math.rint((Double) data) && !((Double) data).isInfinite()) {
            return Long.toString(((Double) data).longValue());
        }
        return data == null ? "undefined" : data.toString();
    }
}
