/*
 * Runs on the handler two seconds after a pause. It does no check on that thread and instead
 * submits a mode-10 wrapper of itself, holding both times, to the context's executor.
 */
package app.consent;

// Posted after an activity pause; hands the follow-up work to the worker thread.
public final class PauseCheckTask implements Runnable {
    public final H4.PauseState pauseState;
    public final long scheduledTime;
    public final long pauseTime;

    public PauseCheckTask(H4.PauseState pauseState, long scheduledTime, long pauseTime) {
        this.pauseState = pauseState;
        this.scheduledTime = scheduledTime;
        this.pauseTime = pauseTime;
    }

    @Override
    public final void run() {
        TaskExecutor executor = ((AppContext) ((HandlerComponent) pauseState.owner).appContext).executor;
        AppContext.checkNotNull(executor);
        executor.execute(new i4.ModeRunnable(this, 10));
    }
}
