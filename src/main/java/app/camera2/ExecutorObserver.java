/*
 * Observer that moves each change onto the given executor, where an A4.d_2 task of kind 14 runs
 * with this observer and the value cast to ResultWrapper.
 */
package app.camera2;

import androidx.lifecycle.Observer;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExecutorObserver implements Observer {
    public final Executor executor;
    public final Da.w_2 sink;
    public final AtomicBoolean mValid = new AtomicBoolean(true);

    public ExecutorObserver(Executor executor, Da.w_2 sink) {
        this.executor = executor;
        this.sink = sink;
    }

    @Override
    public final void onChanged(Object obj) {
        this.executor.execute(new A4.d_2(14, this, (ResultWrapper) obj));
    }
}
