/*
 * Coroutine body that redirects away from home when the HomeState asks for a forced login. It
 * reads the State once per run. When isForceLogin is true, it pops the back stack through
 * home_screen and then navigates to sign_in_screen. Otherwise it does nothing. invoke builds a
 * fresh copy through create and runs it once.
 */
package app.home;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class HomeRedirectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State state;
    public final NavHostController navigator;

    public HomeRedirectCoroutine(NavHostController navigator, Continuation continuation, State mutableState) {
        super(2, continuation);
        this.navigator = navigator;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new HomeRedirectCoroutine(this.navigator, continuation, this.state);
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
        kotlin.ResultKt.throwOnFailure(object);
        if (((HomeState)this.state.getValue()).isForceLogin()) {
            String str = "home_screen";
            // With inclusive set to true, home_screen itself is removed from the back stack before
            // sign_in_screen is pushed, so the two calls must stay in this order.
            this.navigator.popBackStack(str, true);
            this.navigator.navigate("sign_in_screen", (androidx.navigation.NavOptions) null);
        }
        return Unit.INSTANCE;
    }
}
