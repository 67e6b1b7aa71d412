package app.home;

import continuations.SuspendLambda;

import functions.Function2;

import coroutines.Continuation;

import base.BaseViewModel;

import scope.CoroutineScope;

import coroutine.wrapper.CoroutineSingletons;

import lang.Unit;

/**
 * Writes a copy of the current home state back through processEvent.
 */
public final class StateUpdater extends SuspendLambda implements Function2 {
    public final HomeViewModel holder;

    public StateUpdater(Continuation continuation, HomeViewModel homeViewModel) {
        this.holder = homeViewModel;
        super(2, continuation);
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
        android.support.v4.media.session.b_2.l0(object);
        BaseViewModel viewModel = this.holder;
        // The mask 4095 tells copy which fields to keep from the current value. The arguments
        // passed for those fields are placeholders.
        viewModel.processEvent(HomeState.copy((HomeState)viewModel.contentFlow.getValue(), false, null, 0, false, null, null, false, false, null, null, 4095));
        return Unit.INSTANCE;
    }
}
