/*
 * Runnable whose kind, fixed at construction, picks the cast and call that run applies to target.
 * Kind 0 runs a ScheduledTask, kinds 3 and 4 adjust ad overlay views, kind 5 hands work to an
 * executor and kind 6 completes a timeout future. Any kind outside 0 to 7 lands in the default
 * branch. target is the only mutable state, and only kind 6 clears it.
 */
package app.core2;

import android.view.View;
import android.widget.FrameLayout;

import app.mediation.by;
import app.mediation.SettableFuture;
import app.mediation.AnalyticsCollector;
import app.mediation.RemoveOverlayViewRunnable;
import app.mediation.AdOverlayListenerHolder;
import app.mediation.TimeoutFutureException;
import app.mediation.TimeoutFuture;
import app.mediation.AdOverlayListener;
import app.mediation.AnalyticsEvent;
import app.mediation.AdOverlay;
import app.mediation.tm;
import app.mediation.AdFrameContainer;
import app.mediation.ExecutorBoundTask;

import java.util.Objects;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

// Runs one of several tasks on its target, chosen by kind.
public final class TaskRunner implements Runnable {
    public final int kind;
    public Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ScheduledTask task = (ScheduledTask) target;
                Thread.currentThread();
                // A null target throws NullPointerException before execute is reached.
                Objects.requireNonNull(task);
                ((ScheduledTask) target).execute();
                break;
            case 1:
                ((tm) target).b();
                break;
            case 2:
                ((by) target).c();
                break;
            case 3:
                AdOverlayListener listener = ((AdOverlayListenerHolder) target).overlayListener;
                // The overlay is hidden at once and removed later through the posted runnable; a
                // missing listener skips both steps.
                if (listener != null) {
                    AdOverlay overlay = (AdOverlay) listener;
                    overlay.overlayView.setVisibility(View.INVISIBLE);
                    HandlerHolder.handler.post(new RemoveOverlayViewRunnable(overlay, 1));
                }
                break;
            case 4:
                AdFrameContainer container = (AdFrameContainer) target;
                // The spacer is made lazily, full width and zero height, and is reused on later
                // runs.
                if (container.spacer == null) {
                    container.spacer = new View(container.frame.getContext());
                    container.spacer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
                }
                // The parent check keeps a repeat run from adding the same spacer to the frame
                // twice.
                if (container.frame != container.spacer.getParent()) {
                    container.frame.addView(container.spacer);
                }
                break;
            case 5:
                ((ExecutorBoundTask) target).executor.execute(new ExecutorTask((ExecutorBoundTask) target, 4));
                break;
            case 6:
                TimeoutFuture timeoutTask = (TimeoutFuture) target;
                if (timeoutTask != null) {
                    SettableFuture delegate = timeoutTask.delegateRef;
                    if (delegate != null) {
                        // Clearing target makes any later run see null and do nothing, so this
                        // runner sets the outcome at most once.
                        target = null;
                        // A finished delegate's result is passed through instead of a timeout.
                        if (delegate.isDone()) {
                            timeoutTask.setFuture(delegate);
                            break;
                        } else {
                            try {
                                Delayed delayed = timeoutTask.timer;
                                timeoutTask.timer = null;
                                String str = "Timed out";
                                try {
                                    if (delayed != null) {
                                        long abs = Math.abs(delayed.getDelay(TimeUnit.MILLISECONDS));
                                        // Lateness over 10 ms is reported; for example, a delay of
                                        // -25 ms gives "Timed out (timeout delayed by 25 ms after
                                        // scheduled time): " followed by the delegate's string.
                                        if (abs > 10) {
                                            StringBuilder delayedMessage = new StringBuilder("Timed out");
                                            delayedMessage.append(" (timeout delayed by ");
                                            delayedMessage.append(abs);
                                            delayedMessage.append(" ms after scheduled time)");
                                            str = delayedMessage.toString();
                                        }
                                    }
                                    StringBuilder fullMessage = new StringBuilder(str);
                                    fullMessage.append(": ");
                                    fullMessage.append(delegate);
                                    str = fullMessage.toString();
                                    // The break still runs both finally blocks: the timeout
                                    // exception is set first, and then the delegate is cancelled
                                    // with interruption.
                                    break;
                                } finally {
                                    timeoutTask.setException(new TimeoutFutureException(str));
                                }
                            } finally {
                                delegate.cancel(true);
                            }
                        }
                    }
                }
                break;
            case 7:
                AnalyticsCollector collector = (AnalyticsCollector) target;
                collector.i(collector.g(), 1028, new AnalyticsEvent(1));
                collector.w.c();
                break;
            default:
                // The callback field is read and called while holding the lock object stored in
                // the target's s field; a null callback is skipped.
                synchronized (((o7.OnCanceledCompletionListener) target).s) {
                    o7.OnCanceledListener callback = ((o7.OnCanceledCompletionListener) target).t;
                    if (callback != null) {
                        callback.a();
                    }
                    break;
                }
        }
    }
}
