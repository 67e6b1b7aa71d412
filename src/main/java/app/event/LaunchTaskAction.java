/*
 * Zero-argument callback that starts a page job in the held coroutine scope each time it is
 * invoked. kind picks which job runs, and both jobs get the same repository and state. invoke
 * returns as soon as the job is launched, so the job runs later in the scope and its result is
 * never awaited here.
 */
package app.event;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import playback.fling.ItemRef;

public final class LaunchTaskAction implements Function0 {

    // selects which job gets launched
    public final int kind;

    public final CoroutineScope scope;

    public final ItemRef repository;

    public final MutableState state;

    public LaunchTaskAction(CoroutineScope scope, ItemRef repository, MutableState state, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.repository = repository;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Only kind 0 loads the next page; any other value, including negatives, starts the previous
        // page job.
        switch (kind) {
            case 0:
                // The empty context and default start let the job inherit the scope's dispatcher
                // and be scheduled at once.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        NextPageJobKt.NextPageJob(repository, state));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        PreviousPageJobKt.PreviousPageJob(repository, state));
                return Unit.INSTANCE;
        }
    }
}
