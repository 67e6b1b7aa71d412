/*
 * Coroutine effect that copies a date picker's selected millis into a mutable state and reports it
 * to the event view model as UpdateSelectedDate; with no selection it does nothing. create
 * rebuilds it with the same picker, view model and state on a new continuation, and invoke runs
 * that copy once.
 */
package ui;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.material3.DatePickerState;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import app.event.EventViewModel;
import app.event.UpdateSelectedDate;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SyncMillisEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DatePickerState dateSource;
    public final MutableState millisState;
    public final EventViewModel dateSink;

    public SyncMillisEffect(
            DatePickerState baseEvent,
            EventViewModel viewModel,
            MutableState state,
            Continuation continuation) {
        // Arity 2 covers invoke's scope and continuation arguments.
        super(2, continuation);
        this.dateSource = baseEvent;
        this.dateSink = viewModel;
        this.millisState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SyncMillisEffect(
                dateSource, dateSink, millisState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SyncMillisEffect opVar = (SyncMillisEffect) this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        opVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons;
        coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result, before any state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        DatePickerState baseEvent = dateSource;
        // The selection is read anew at each use; a selection of N stores N in millisState and
        // then sends UpdateSelectedDate(N).
        if (baseEvent.getSelectedDateMillis() != null) {
            Long selected = baseEvent.getSelectedDateMillis();
            MutableState millis = millisState;
            // The state is updated before the view model is told.
            millis.setValue(selected);
            Long current;
            // 0L applies only if the selection reads null here after the earlier non-null check.
            dateSink.processAction(new UpdateSelectedDate((current = baseEvent.getSelectedDateMillis()) != null ? current.longValue() : 0L));
        }
        return Unit.INSTANCE;
    }
}
