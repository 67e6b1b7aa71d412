/*
 * Coroutine block that clears the flag backing a Material 3 bottom sheet unless the sheet is fully
 * expanded. When sheetState's current value is anything but Expanded, it writes false into
 * showSheet. invoke creates a fresh copy through create, runs it once and returns Unit.
 */
package app.auth.signin;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;

public final class CollapseIfNotExpanded extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetState sheetState;
    /**
     * This block only ever writes false into it, and never sets it back to true.
     */
    public final MutableState showSheet;

    public CollapseIfNotExpanded(SheetState sheetState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.sheetState = sheetState;
        this.showSheet = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CollapseIfNotExpanded(this.sheetState, this.showSheet, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CollapseIfNotExpanded collapseIfNotExpandedVar = (CollapseIfNotExpanded) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collapseIfNotExpandedVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both Hidden and PartiallyExpanded lead to false; when the sheet is Expanded, showSheet
        // keeps whatever value it had.
        if (this.sheetState.getCurrentValue() != SheetValue.Expanded) {
            this.showSheet.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
