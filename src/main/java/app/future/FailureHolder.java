/*
 * Wraps a failure Throwable in a final field; the constructor throws NullPointerException on null,
 * so exception is never null once built.
 */
package app.future;

public final class FailureHolder {
    public final Throwable exception;

    static {
        new FailureHolder( new app.errors.FailureException( "Failure occurred while trying to finish a future.", 1 ) );
    }

    public FailureHolder(Throwable th) {
        boolean potentiallyRacy = FutureBase.useSynchronized;
        if (th == null) {
            throw new NullPointerException();
        }
        this.exception = th;
    }
}
