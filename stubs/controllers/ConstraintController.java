/** Stand-in for WorkManager's ConstraintController: one constraint, the work specs that need it, its latest value. */
package controllers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import model.WorkSpec;
import y1.Constraints;

/**
 * Listens to its tracker only while some work spec needs the constraint; the tracker hands each new
 * value to {@link #onConstraintChanged}. Each subclass names its tracker, which constraints need it
 * and which values hold work back.
 */
public abstract class ConstraintController<T> {
    public Callback callback;
    public T currentValue;
    public final List<String> matchingWorkSpecIds = new ArrayList<>();
    public final ConstraintTracker<T> tracker;
    private final Predicate<Constraints> needs;
    private final Predicate<T> holdsBack;

    ConstraintController(ConstraintTracker<T> tracker, Predicate<Constraints> needs, Predicate<T> holdsBack) {
        this.tracker = tracker;
        this.needs = needs;
        this.holdsBack = holdsBack;
    }

    /** Whether the value holds work back. */
    public boolean isConstrained(T value) {
        return holdsBack.test(value);
    }

    /** Takes the ids of the specs that need the constraint, and listens to the tracker while there are any. */
    public void replace(Iterable<WorkSpec> workSpecs) {
        matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (needs.test(workSpec.constraints)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        // WorkManager ends replace by telling the callback the current value; here only a newly
        // added listener hears it.
        if (matchingWorkSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
    }

    /** Tells the callback whether the value lets the matching work specs run; with none, tells nothing. */
    public void updateCallback(Callback callback, T value) {
        if (matchingWorkSpecIds.isEmpty() || callback == null) {
            return;
        }
        // A null value counts as met here; WorkManager counts it as not met.
        if (value == null || !isConstrained(value)) {
            callback.onConstraintMet(matchingWorkSpecIds);
        } else {
            callback.onConstraintNotMet(matchingWorkSpecIds);
        }
    }

    void onConstraintChanged(T value) {
        currentValue = value;
        updateCallback(callback, value);
    }

    /** OnConstraintUpdatedCallback: told of the work specs whose constraint is now met or not. */
    public interface Callback {
        void onConstraintMet(List<String> workSpecIds);

        void onConstraintNotMet(List<String> workSpecIds);
    }
}
