package app.core2;

import android.view.View;
import android.widget.FrameLayout;

import app.mediation.by;
import app.mediation.cw1;
import app.mediation.df2;
import app.mediation.hb_2;
import app.mediation.l90;
import app.mediation.lw1;
import app.mediation.mw1;
import app.mediation.n80;
import app.mediation.qe2;
import app.mediation.s80;
import app.mediation.tm;
import app.mediation.us0;
import app.mediation.yw0;

import java.util.Objects;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

// Runs one of several tasks on its target, chosen by kind.
public final class TaskRunner implements Runnable {
    /**
     * kind is fixed and picks the branch; target is not final because kind 6 clears it.
     */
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
                // Kind 0 needs a ScheduledTask target; a null target throws NullPointerException
                // before execute runs.
                ScheduledTask task = (ScheduledTask) target;
                Thread.currentThread();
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
                n80 listener = ((l90) target).w;
                if (listener != null) {
                    s80 overlay = (s80) listener;
                    // 4 is View.INVISIBLE, which hides the view but keeps its layout space.
                    overlay.t.setVisibility(4);
                    // The follow-up is queued on the shared handler, not run inline.
                    HandlerHolder.handler.post(new hb_2(overlay, 1));
                }
                break;
            case 4:
                us0 container = (us0) target;
                // The spacer view is created once, full width and zero height, and then reused.
                if (container.w == null) {
                    container.w = new View(container.t.getContext());
                    container.w.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                }
                // Adds the spacer only when t is not already its parent, so repeated runs don't
                // add it twice.
                if (container.t != container.w.getParent()) {
                    container.t.addView(container.w);
                }
                break;
            case 5:
                ((yw0) target).c.execute(new ExecutorTask((yw0) target, 4));
                break;
            case 6:
                mw1 timeoutTask = (mw1) target;
                if (timeoutTask != null) {
                    cw1 delegate = timeoutTask.y;
                    if (delegate != null) {
                        // Clearing target turns any later run of this runner into a no-op.
                        target = null;
                        if (delegate.isDone()) {
                            timeoutTask.m(delegate);
                            break;
                        } else {
                            try {
                                Delayed delayed = timeoutTask.z;
                                timeoutTask.z = null;
                                String str = "Timed out";
                                try {
                                    if (delayed != null) {
                                        // Example: a timer firing 25 ms late gives "Timed out
                                        // (timeout delayed by 25 ms after scheduled time): "
                                        // followed by the delegate. A delay of 10 ms or less is
                                        // not reported.
                                        long abs = Math.abs(delayed.getDelay(TimeUnit.MILLISECONDS));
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
                                    break;
                                } finally {
                                    // The timeout error is set on timeoutTask before the delegate
                                    // is cancelled, even if building the message fails.
                                    timeoutTask.h(new lw1(str));
                                }
                            } finally {
                                delegate.cancel(true);
                            }
                        }
                    }
                }
                break;
            case 7:
                df2 collector = (df2) target;
                collector.i(collector.g(), 1028, new qe2(1));
                collector.w.c();
                break;
            default:
                // The callback is read and invoked while holding s; a null callback does nothing.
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
