package app.callbacks;

/**
 * Returns a wrapper around the label, not the String itself.
 */
public interface LabelSupplier {
    db.a_2<String> getLabel();
}
