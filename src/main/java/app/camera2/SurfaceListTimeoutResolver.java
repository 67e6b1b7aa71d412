/*
 * Ties an i_2 completer to one combined future over a copy of the given surfaces, with a fixed
 * limit of 5000 ms. i schedules a D.s_2 task on the scheduler to run after that limit, registers
 * an A1.F_2 over the combined future on the completer's future, and, once the combined future
 * finishes, runs a D.c_2 callback holding the completer and the scheduled task. It returns the
 * label "surfaceList".
 */
package app.camera2;

import L1.g_2;
import L1.h_2;
import L1.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class SurfaceListTimeoutResolver implements i_2 {
    public final boolean cancelOnFailure = false;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final List surfaces;
    public final long timeoutMillis;

    public SurfaceListTimeoutResolver(ArrayList surfaces, ScheduledExecutorService scheduler, Executor executor) {
        this.surfaces = surfaces;
        this.scheduler = scheduler;
        this.executor = executor;
        this.timeoutMillis = 5000L;
    }

    @Override
    public final Object i(h_2 completer) {
        // Copying the list means later changes to the caller's list do not affect this wait.
        I.i_2 surfaceFutures = new I.i_2(new ArrayList(this.surfaces), false, u5.j_2.l());
        D.s_2 runnable = new D.s_2(this.executor, surfaceFutures, completer, this.timeoutMillis);
        long delay = this.timeoutMillis;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        ScheduledFuture<?> schedule = this.scheduler.schedule(runnable, delay, timeUnit);
        g_2 listenableFuture = completer.c;

        A1.F_2 runnable2 = new A1.F_2(surfaceFutures, 8);
        // completer.c may be null; then no listener is attached.
        if (listenableFuture != null) {
            listenableFuture.addListener(runnable2, this.executor);
        }
        // cancelOnFailure is always false here and is passed on as is.
        D.c_2 completionCallback = new D.c_2(2, completer, schedule, this.cancelOnFailure);
        surfaceFutures.addListener(new I.e_2(0, surfaceFutures, completionCallback), this.executor);
        return "surfaceList";
    }
}
