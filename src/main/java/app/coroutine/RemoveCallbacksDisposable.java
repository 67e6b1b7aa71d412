/*
 * Disposable handle that cancels a pending Runnable when disposed, by removing it from the handler
 * held by the given MainContextHolder.
 */
package app.coroutine;

import kotlinx.coroutines.DisposableHandle;

public final class RemoveCallbacksDisposable implements DisposableHandle {
    public final MainContextHolder holder;
    public final Runnable task;

    public RemoveCallbacksDisposable(MainContextHolder holder, Runnable task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void dispose() {
        holder.handler.removeCallbacks(task);
    }
}
