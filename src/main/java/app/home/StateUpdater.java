/*
 * Coroutine body that reads the current HomeState from the view model's contentFlow. It builds a
 * new state with HomeState.copy and the fixed arguments shown, then passes that state to
 * processEvent. create and invoke follow the same one-shot pattern as the other bodies here.
 */
package app.home;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import base.BaseViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class StateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel holder;

    public StateUpdater(Continuation continuation, HomeViewModel homeViewModel) {
        super(2, continuation);
        this.holder = homeViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new StateUpdater(continuation, this.holder);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        StateUpdater updater = (StateUpdater)create((CoroutineScope)object, (Continuation)object2);
        updater.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        // The HomeViewModel is used through its BaseViewModel type, which is where contentFlow and
        // processEvent are reached.
        BaseViewModel viewModel = this.holder;
        viewModel.processEvent(HomeState.copy((HomeState)viewModel.contentFlow.getValue(), false, null, 0, false, null, null, false, false, null, null, 4095));
        return Unit.INSTANCE;
    }
}
