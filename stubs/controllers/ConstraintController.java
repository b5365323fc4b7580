/** Stand-in for WorkManager's ConstraintController: one constraint, the work specs that need it, its latest value. */
package controllers;

import java.util.ArrayList;
import java.util.List;

import model.WorkSpec;

/**
 * Listens to its tracker only while some work spec needs the constraint; the tracker hands each new
 * value to {@link #onConstraintChanged}.
 */
public abstract class ConstraintController<T> {
    public Callback callback;
    public T currentValue;
    public final List<String> matchingWorkSpecIds = new ArrayList<>();
    public final ConstraintTracker<T> tracker;

    protected ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /** Whether the work spec needs this constraint. */
    abstract boolean hasConstraint(WorkSpec workSpec);

    /** Whether the value holds work back. */
    public abstract boolean isConstrained(T value);

    /** Takes the ids of the specs that need the constraint, and listens to the tracker while there are any. */
    public void replace(Iterable<WorkSpec> workSpecs) {
        matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        if (matchingWorkSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        updateCallback(callback, currentValue);
    }

    /** Tells the callback whether the matching specs are held back; no value yet counts as held back. */
    public void updateCallback(Callback callback, T value) {
        if (matchingWorkSpecIds.isEmpty() || callback == null) {
            return;
        }
        if (value == null || isConstrained(value)) {
            callback.onConstraintNotMet(matchingWorkSpecIds);
        } else {
            callback.onConstraintMet(matchingWorkSpecIds);
        }
    }

    void onConstraintChanged(T value) {
        currentValue = value;
        updateCallback(callback, value);
    }

    /** OnConstraintUpdatedCallback; defaults do nothing, as the first commit's tracker overrides neither. */
    public interface Callback {
        default void onConstraintMet(List<String> workSpecIds) {
        }

        default void onConstraintNotMet(List<String> workSpecIds) {
        }
    }
}
