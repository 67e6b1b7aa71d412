package app.gallery;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handler selecting one of three flag-driven tasks by index.
 */
public final class ActionFactory implements Function0<Object> {
    public final int index;
    public final CoroutineScope scope;
    public final SheetState repository;
    public final MutableState flag;

    public ActionFactory(CoroutineScope coroutineScope, SheetState drawerStateHolder, MutableState mutableState, int index) {
        this.index = index;
        this.scope = coroutineScope;
        this.repository = drawerStateHolder;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // 0 starts the loading task, 1 the delayed reset, any other value loads the event.
        // The delayed reset's body (app.home.DelayedResetEffect: hide, 500 ms, flag off) is
        // LoadingStateTask's; event.LoadEventCoroutine is in the tree under no name, so it runs
        // that same close-then-clear job.
        switch (index) {
            case 0: {
                LoadingStateTask loadingStateTask = new LoadingStateTask(repository, flag);
                // Fire and forget in the caller's scope; the task is cancelled with that scope.
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> loadingStateTask.run(c));
                return unit;
            }
            case 1: {
                LoadingStateTask delayedResetEffect = new LoadingStateTask(repository, flag);
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> delayedResetEffect.run(c));
                return unit;
            }
            default: {
                LoadingStateTask loadEventCoroutine = new LoadingStateTask(repository, flag);
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> loadEventCoroutine.run(c));
                return unit;
            }
        }
    }
}
