/*
 * Holds the main-thread state that activity resume and pause tasks share: an idle timer, a pause
 * state, an upload scheduler, an active flag and a main-looper handler created on first use. The
 * constructor links the idle timer and pause state back to this component so their work can check
 * the thread and reach its context.
 */
package app.consent;

import android.os.Looper;

import com.google.android.gms.internal.measurement.zzby;

// Tracks activity resume/pause timing on the main thread.
public final class HandlerComponent extends InitializedComponent {
    public final G3.IdleTimer idleTimer;
    public final H4.PauseState pauseState;
    public final UploadScheduler uploader;
    public boolean active;
    public zzby handler;

    public HandlerComponent(AppContext AppContext) {
        super(AppContext);
        this.active = true;
        this.uploader = new UploadScheduler(this);
        G3.IdleTimer idleTimer = new G3.IdleTimer();
        idleTimer.owner = this;
        idleTimer.delayed = new DelayedRunnable(idleTimer, (AppContext) this.appContext, 0);
        idleTimer.lastResume = ((AppContext) this.appContext).clock.elapsedRealtime();
        // Both timestamps start at creation time, so the first idle interval is measured from
        // construction.
        idleTimer.lastPause = idleTimer.lastResume;
        this.idleTimer = idleTimer;
        this.pauseState = new H4.PauseState();
        this.pauseState.owner = this;
    }

    @Override
    public final boolean onInitialize() {
        // Returning false lets InitializedComponent.initialize start the services and mark this
        // component initialized.
        return false;
    }

    // Creates the main-looper handler on first use.
    public final void ensureHandler() {
        checkThread();
        if (this.handler == null) {
            this.handler = new zzby(Looper.getMainLooper());
        }
    }
}
