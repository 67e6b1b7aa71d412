/*
 * A node in a singly linked chain of task and executor pairs; EMPTY holds null for both.
 */
package app.future;

import java.util.concurrent.Executor;

public final class Listener {

    public static final Listener EMPTY = new Listener( null, null );

    public final Runnable task;
    public final Executor executor;
    public Listener next;

    public Listener(Runnable runnable, Executor executor) {
        this.task = runnable;
        this.executor = executor;
    }
}
