/*
 * Runs a recorded activity transition for a HandlerComponent: mode 0 handles a resume and every
 * other mode a pause, both stamped with the event time. A pause posts a PauseCheckTask on the
 * component's handler two seconds later and keeps it in the pause state. A resume removes that
 * pending task, so a resume within two seconds cancels the check. Both paths may reset the shared
 * idle timer by cancelling its delayed runnable, and a resume also clears the stored
 * upload-pending flag and can schedule an upload.
 */
package app.consent;

// Handles an activity resume (mode 0) or an activity pause for a HandlerComponent.
public final class ActivityStateTask implements Runnable {
    public final int mode;
    public final HandlerComponent component;
    public final long time;

    public ActivityStateTask(HandlerComponent component, long time, int mode) {
        this.mode = mode;
        this.component = component;
        this.time = time;
    }

    @Override
    public final void run() {
        // Any mode other than 0 falls through the switch to the pause code that follows it.
        switch (this.mode) {
            case 0:
                HandlerComponent component = this.component;
                component.checkThread();
                component.ensureHandler();
                AppContext appContext = (AppContext) component.appContext;
                AppLogger logger = appContext.logger;
                AppContext.checkNotNull(logger);
                long time = this.time;
                logger.output.log(Long.valueOf(time), "Activity resumed, time");
                ConfigKey configKey = ConfigKeys.activityKey;
                // With the activity key on, the idle timer resets only when the flag is set or the
                // component is still active; with it off, the stored upload-pending preference is
                // checked when the flag is not set.
                if (appContext.flags.isEnabled(null, configKey)) {
                    if (appContext.flags.isFlagSet() || component.active) {
                        G3.IdleTimer idleTimer = component.idleTimer;
                        ((HandlerComponent) idleTimer.owner).checkThread();
                        ((DelayedRunnable) idleTimer.delayed).cancel();
                        // Setting both timestamps to the resume time restarts the idle interval
                        // from this event.
                        idleTimer.lastResume = time;
                        idleTimer.lastPause = time;
                    }
                } else {
                    boolean resetTimer = appContext.flags.isFlagSet();
                    if (!resetTimer) {
                        AppPreferences preferences = appContext.preferences;
                        AppContext.checkComponent(preferences);
                        resetTimer = preferences.uploadPending.getValue();
                    }
                    if (resetTimer) {
                        G3.IdleTimer idleTimer = component.idleTimer;
                        ((HandlerComponent) idleTimer.owner).checkThread();
                        ((DelayedRunnable) idleTimer.delayed).cancel();
                        idleTimer.lastResume = time;
                        idleTimer.lastPause = time;
                    }
                }
                // Drop a pending pause check and clear the pending-upload flag.
                H4.PauseState pauseState = component.pauseState;
                HandlerComponent owner = (HandlerComponent) pauseState.owner;
                owner.checkThread();
                PauseCheckTask pendingCheck = (PauseCheckTask) pauseState.pendingCheck;
                if (pendingCheck != null) {
                    owner.handler.removeCallbacks(pendingCheck);
                }
                AppPreferences preferences = ((AppContext) owner.appContext).preferences;
                AppContext.checkComponent(preferences);
                preferences.uploadPending.setValue(false);
                owner.checkThread();
                // The pause state's owner is this same component, so clearing active here means
                // the next resume with the activity key on resets the idle timer only if the flag
                // is set.
                owner.active = false;
                UploadScheduler uploadScheduler = component.uploader;
                ((HandlerComponent) uploadScheduler.owner).checkThread();
                F.AppComponent schedulerOwner = (HandlerComponent) uploadScheduler.owner;
                // An upload is scheduled from the current wall-clock time only when the context
                // reports enabled; otherwise the resume ends here.
                if (((AppContext) schedulerOwner.appContext).isEnabled()) {
                    uploadScheduler.schedule(((AppContext) schedulerOwner.appContext).clock.currentTimeMillis(), false);
                    return;
                }
                return;
        }
        HandlerComponent component = this.component;
        component.checkThread();
        // The handler must exist before the postDelayed call below, because the pause state's
        // owner is this same component.
        component.ensureHandler();
        AppContext appContext = (AppContext) component.appContext;
        AppLogger logger = appContext.logger;
        AppContext.checkNotNull(logger);
        long time = this.time;
        logger.output.log(Long.valueOf(time), "Activity paused, time");
        H4.PauseState pauseState = component.pauseState;
        HandlerComponent owner = (HandlerComponent) pauseState.owner;
        long currentTimeMillis = ((AppContext) owner.appContext).clock.currentTimeMillis();
        // The task carries both the wall-clock time when it was posted and the event time of the
        // pause.
        PauseCheckTask runnable = new PauseCheckTask(pauseState, currentTimeMillis, time);
        pauseState.pendingCheck = runnable;
        owner.handler.postDelayed(runnable, 2000L);
        if (appContext.flags.isFlagSet()) {
            G3.IdleTimer idleTimer = component.idleTimer;
            ((DelayedRunnable) idleTimer.delayed).cancel();
        }
    }
}
