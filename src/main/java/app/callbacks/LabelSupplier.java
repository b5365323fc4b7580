/*
 * Contract that returns a publish subject of String labels from getLabel.
 */
package app.callbacks;

public interface LabelSupplier {
    db.PublishSubject<String> getLabel();
}
