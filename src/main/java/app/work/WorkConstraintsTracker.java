/*
 * Combines seven constraint controllers built on the application context and tells one callback
 * which work specs may run. Controllers report through onConstraintMet and onConstraintNotMet; met
 * lists are filtered through isEligible, so an id passes only if no controller still constrains
 * it. replaceWorkSpecs detaches this tracker from each controller, swaps in the new specs, then
 * reattaches it, and reset clears the matching ids. Every public method holds the same lock, so
 * these calls never interleave.
 */
package app.work;

import android.content.Context;

import controllers.BatteryChargingController;
import controllers.BatteryNotLowController;
import controllers.ConstraintController;
import controllers.NetworkConnectedController;
import controllers.NetworkMeteredController;
import controllers.NetworkNotRoamingController;
import controllers.NetworkUnmeteredController;
import controllers.StorageNotLowController;

import executor.TaskExecutor;

import model.WorkSpec;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * A central component to track changes to all {@link ConstraintController}
 * implementations needed for {@link WorkSpec} constraint tracking.
 */
public final class WorkConstraintsTracker implements ConstraintController.Callback {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final WorkConstraintsCallback controller;
    public final ConstraintController<?>[] constraintControllers;

    /**
     * Guards callback swaps, spec replacement and eligibility checks; onConstraintMet calls
     * isEligible while already holding it, which works because Java monitors are reentrant.
     */
    public final Object lock;

    public WorkConstraintsTracker(
            Context context,
            TaskExecutor taskExecutor,
            WorkConstraintsCallback controller) {

        Context appContext = context.getApplicationContext();
        this.controller = controller;
        constraintControllers = new ConstraintController[]{
                new BatteryChargingController(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor)
        };
        lock = new Object();
    }

    /**
     * Replaces a list of {@link WorkSpec} for constraint tracking.
     *
     * @param workSpecs The list of new {@link WorkSpec}s.
     */
    public final void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            for (ConstraintController controller : constraintControllers) {
                // Callbacks are cleared before replace and restored after it, so each controller
                // is reattached only once its new specs are in place; the check skips controllers
                // already detached.
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }
            for (ConstraintController<?> controller : constraintControllers) {
                controller.replace(workSpecs);
            }
            for (ConstraintController controller : constraintControllers) {
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.updateCallback(this, controller.currentValue);
                }
            }
        }
    }

    /**
     * Resets the tracker and stops tracking all current work.
     */
    public final void reset() {
        synchronized (lock) {
            for (ConstraintController controller : constraintControllers) {
                // Only controllers with tracked ids are touched: their ids are cleared and they
                // are removed as listeners of their tracker, while their callback field is left
                // set.
                if (!controller.matchingWorkSpecIds.isEmpty()) {
                    controller.matchingWorkSpecIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }

    /**
     * Hands on the work specs that a controller's constraint no longer holds back, keeping those
     * that another controller still does.
     */
    @Override
    public final void onConstraintMet(List<String> workSpecIds) {
        synchronized (lock) {
            List<String> unconstrainedWorkSpecIds = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                // Example: one controller reports ids a and b as met while another still
                // constrains b, so only a is passed on.
                if (isEligible(workSpecId)) {
                    unconstrainedWorkSpecIds.add(workSpecId);
                }
            }
            controller.onAllConstraintsMet(unconstrainedWorkSpecIds);
        }
    }

    @Override
    public final void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            // Not-met lists are passed on unfiltered, since one unmet constraint is enough to hold
            // the work back.
            controller.onAllConstraintsNotMet(workSpecIds);
        }
    }

    /**
     * @param workSpecId The id of the work spec.
     * @return {@code true} if no constraint controller currently constrains
     * this work spec.
     */
    public final boolean isEligible(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : constraintControllers) {
                Object currentValue = controller.currentValue;
                // A controller constrains an id only when it has a current value, that value is
                // constrained and the id is among its matching ids; a null value never blocks.
                if (currentValue != null && controller.isConstrained(currentValue)
                        && controller.matchingWorkSpecIds.contains(workSpecId)) {
                    Logger.get().debug(
                            TAG,
                            String.format("Work %s constrained by %s",
                                    workSpecId,
                                    controller.getClass().getSimpleName()));
                    // Returns at the first constraining controller, so only that one is logged.
                    return false;
                }
            }
            // Also true for an id that no controller tracks.
            return true;
        }
    }
}
