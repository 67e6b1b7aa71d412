package app.auth.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * When the redirect flag is set, leaves for the sign-in screen after popping the back stack to
 * home.
 */
public final class NavigateHomeCoroutine extends SuspendLambda implements Function2 {
    public final z0.V_2 $isRedirectState$delegate;
    public final W3.F_2 $navigator;

    public NavigateHomeCoroutine(W3.F_2 navController, Continuation continuation, z0.V_2 mutableState) {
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
        android.support.v4.media.session.b_2.l0(obj);
        // With the flag false, the run does nothing.
        if (((Boolean) this.$isRedirectState$delegate.getValue()).booleanValue()) {
            W3.F_2 navigator = this.$navigator;
            // The pop back to home_screen happens before the navigation, so the sign-in screen is
            // placed on top of home.
            W3.F_2.n(navigator, "home_screen", true);
            navigator.l("sign_in_screen", null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateHomeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
