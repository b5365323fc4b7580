package app.core2;

import app.mediation.cw1;
import app.mediation.y70;

public abstract class ScheduledTask {
    public final TaskRunner runner;

    public ScheduledTask() {
        // Each task owns one runner, so every schedule call submits that same runner.
        this.runner = new TaskRunner(this, 0);
    }

    public abstract void execute();

    public cw1 schedule() {
        return y70.a.a(runner);
    }
}
