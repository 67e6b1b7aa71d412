/*
 * A single check of a SheetState that may turn a Compose boolean state off. create copies the
 * sheet state and the flag into each new instance, and invoke runs the body at once. The body
 * never suspends and never sets the flag to true.
 */
package app.gallery;

/**
 * Clears the export flag when the sheet state reports false from isVisible().
 */
public final class ResetExportFlag extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.material3.SheetState store;
    public final androidx.compose.runtime.MutableState flag;

    public ResetExportFlag(androidx.compose.material3.SheetState sheetState, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = sheetState;
        this.flag = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResetExportFlag(store, flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a CoroutineScope and a Continuation, in that order.
        ResetExportFlag resetExportFlag = (ResetExportFlag) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        resetExportFlag.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The flag stays set while isVisible() is true, so it is only cleared once the sheet no longer
        // reports that state.
        if (!store.isVisible()) {
            androidx.compose.runtime.MutableState mutableState = flag;
            Boolean val = Boolean.FALSE;
            // This is a Compose snapshot write, so readers of the flag recompose after it. When
            // isVisible() is true, the method returns without writing.
            mutableState.setValue(val);
        }
        return kotlin.Unit.INSTANCE;
    }
}
