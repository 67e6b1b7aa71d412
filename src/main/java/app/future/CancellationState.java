/*
 * Carries a cancelled flag and an optional cause, and keeps two shared instances for the no-cause
 * cases.
 */
package app.future;

import java.util.concurrent.CancellationException;

public final class CancellationState {
    public static CancellationState UNCANCELLED;
    public static CancellationState CANCELLED;
    public final boolean cancelled;
    public final Throwable cause;

    static {
        // When FutureBase.useSynchronized is true, both shared instances stay null, so any use of
        // them must handle null.
        if (FutureBase.useSynchronized) {
            UNCANCELLED = null;
            CANCELLED = null;
        } else {
            UNCANCELLED = new CancellationState( false, null );
            CANCELLED = new CancellationState( true, null );
        }
    }

    public CancellationState(boolean mayInterruptIfRunning, CancellationException th) {
        this.cancelled = mayInterruptIfRunning;
        this.cause = th;
    }
}
