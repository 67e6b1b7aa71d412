package app.home;

import continuations.SuspendLambda;

import functions.Function2;

import coroutines.Continuation;

import navigation.ApiService;

import compose.MutableState;
import compose.ObservableState;

import scope.CoroutineScope;

import coroutine.wrapper.CoroutineSingletons;

import lang.Unit;

/**
 * Moves to sign-in when the home state forces a login.
 */
public final class HomeRedirectCoroutine extends SuspendLambda implements Function2 {
    public final ObservableState state;
    public final ApiService navigator;

    public HomeRedirectCoroutine(ApiService navigator, Continuation continuation, MutableState mutableState) {
        this.navigator = navigator;
        this.state = mutableState;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new HomeRedirectCoroutine(this.navigator, continuation, (MutableState)this.state);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        HomeRedirectCoroutine coroutine = (HomeRedirectCoroutine)create((CoroutineScope)object, (Continuation)object2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(object);
        if (((HomeState)this.state.getValue()).isForceLogin) {
            String str = "home_screen";
            // Clears home, inclusive, so Back cannot return to it once signed out.
            ApiService.popBackStack(this.navigator, str, true);
            this.navigator.navigate("sign_in_screen", null);
        }
        return Unit.INSTANCE;
    }
}
