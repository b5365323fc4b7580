/**
 * Stand-in for kotlin.Pair: two values, equal when both are. The app's other pair names (KeyValue,
 * StateValue, ValuePair, ObjectPair, app.mediation.Pair, SiteSecurity, data.Pair) extend it.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Unlike kotlin.Pair, no toString is defined, so printing shows Object's default form.
 */
public class Pair<A, B> {
    // Result tabs come from the native library as {"key": title, "value": URL} (KeyValue).
    @SerializedName(value = "first", alternate = "key")
    public final A first;
    @SerializedName(value = "second", alternate = "value")
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Pair && Objects.equals(first, ((Pair<?, ?>) other).first)
                && Objects.equals(second, ((Pair<?, ?>) other).second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
