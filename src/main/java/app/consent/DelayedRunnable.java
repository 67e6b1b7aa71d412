/*
 * Runs work scheduled through DelayedTask, and the mode decides the target type. Mode 0 treats the
 * target as an idle timer: it resets the timer from elapsed realtime and records that time as the
 * session's last activity. Any other mode treats the target as an UploadAlarm and starts the
 * host's upload.
 */
package app.consent;

// Delayed work: mode 0 resets the idle timer, any other mode starts an upload.
public final class DelayedRunnable extends DelayedTask {
    public final int mode;
    public final Object target;

    public DelayedRunnable(Object target, AppServiceHub serviceHub, int mode) {
        super(serviceHub);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The cast depends on the mode: a mode 0 instance must be built with an IdleTimer
                // target, as HandlerComponent does, or this throws ClassCastException.
                G3.IdleTimer idleTimer = (G3.IdleTimer) this.target;
                ((HandlerComponent) idleTimer.owner).checkThread();
                idleTimer.reset(((AppContext) ((HandlerComponent) idleTimer.owner).appContext).clock.elapsedRealtime(), false, false);
                AppContext appContext = (AppContext) ((HandlerComponent) idleTimer.owner).appContext;
                appContext.getSessionManager().setLastActive(appContext.clock.elapsedRealtime());
                return;
            default:
                UploadAlarm uploadAlarm = (UploadAlarm) this.target;
                uploadAlarm.checkReady();
                AppLogger logger = ((AppContext) uploadAlarm.appContext).logger;
                AppContext.checkNotNull(logger);
                logger.output.warn("Starting upload from DelayedRunnable");
                uploadAlarm.host.upload();
                return;
        }
    }
}
