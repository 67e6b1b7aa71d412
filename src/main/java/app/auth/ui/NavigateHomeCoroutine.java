/*
 * A coroutine step that, when the held MutableState reads true, pops home_screen and every entry
 * above it off the NavController back stack, then navigates to sign_in_screen. When the flag is
 * false it does nothing. It never suspends; invoke builds a fresh copy for the continuation and
 * runs it.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateHomeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState $isRedirectState$delegate;
    public final androidx.navigation.NavController $navigator;

    /**
     * Parameter order is controller, continuation, state, which differs from the field order.
     * create passes them in this same order.
     */
    public NavigateHomeCoroutine(androidx.navigation.NavController navController, Continuation continuation, androidx.compose.runtime.MutableState mutableState) {
        super(2, continuation);
        this.$navigator = navController;
        this.$isRedirectState$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateHomeCoroutine(this.$navigator, continuation, this.$isRedirectState$delegate);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        if (((Boolean) this.$isRedirectState$delegate.getValue()).booleanValue()) {
            androidx.navigation.NavController navigator = this.$navigator;
            // Popping must come first. If it navigated first, sign_in_screen would sit above
            // home_screen, and the inclusive pop would then remove it too.
            navigator.popBackStack("home_screen", true);
            navigator.navigate("sign_in_screen", (androidx.navigation.NavOptions) null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateHomeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
