/*
 * A coroutine body that, when run, launches ExpandSheetAction on the captured scope with the
 * SheetState and the exporting state, then returns without waiting for it. create copies the
 * scope, the sheet state and the exporting state into a new instance. invoke builds one and runs
 * it at once.
 */
package app.gallery;

import androidx.compose.material3.SheetState;

public final class LaunchExportCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SheetState repository;
    public final androidx.compose.runtime.MutableState exporting;

    public LaunchExportCoroutine(kotlinx.coroutines.CoroutineScope coroutineScope, SheetState drawerStateHolder, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.repository = drawerStateHolder;
        this.exporting = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SheetState drawerStateHolder = this.repository;
        androidx.compose.runtime.MutableState mutableState = this.exporting;
        return new LaunchExportCoroutine(scope, drawerStateHolder, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchExportCoroutine coroutine = (LaunchExportCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineDispatcher dispatcherProvider = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
        // A new Job with no parent, added to the main dispatcher below. A Job in launch's context
        // becomes the parent of the new coroutine, so the action is not a child of the scope's own
        // job and is not cancelled when that scope is cancelled.
        kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.JobKt.Job(null);
        kotlin.coroutines.CoroutineContext plus = dispatcher.plus(job);
        ExpandSheetAction expandSheetAction = new ExpandSheetAction(repository, exporting);
        // The lambda drops its scope argument and hands only the continuation to
        // ExpandSheetAction.invoke. It runs on the main dispatcher taken from the context above.
        kotlinx.coroutines.BuildersKt.launch(scope, plus, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (s, c) -> expandSheetAction.invoke(c));
        return kotlin.Unit.INSTANCE;
    }
}
