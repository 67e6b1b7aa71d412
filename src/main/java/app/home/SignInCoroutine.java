/*
 * Resolves where a QR or deep-link start should lead. When the view model's search text is empty,
 * the code is ignored, splash_screen/qr/ is popped inclusively, and sign_in_screen is opened.
 * Otherwise a usable code is sent to the view model as an OpenEventFromUrl event. invoke returns
 * the body's result directly.
 */
package app.home;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import androidx.navigation.NavHostController;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class SignInCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel owner;
    public final NavHostController navigator;
    public final String code;

    public SignInCoroutine(HomeViewModel homeViewModel, NavHostController navigator, String string, Continuation continuation) {
        super(2, continuation);
        this.owner = homeViewModel;
        this.navigator = navigator;
        this.code = string;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SignInCoroutine(this.owner, this.navigator, this.code, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SignInCoroutine)create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        HomeViewModel homeViewModel = this.owner;
        int length = homeViewModel.getSearchText().length();
        if (length == 0) {
            NavHostController navigator = this.navigator;
            // The splash route is removed, together with itself, before the sign-in route is
            // pushed.
            navigator.popBackStack("splash_screen/qr/", true);
            navigator.navigate("sign_in_screen", (androidx.navigation.NavOptions) null);
        } else {
            // For example, the code abc opens that event, while {id}, id, an empty string or null
            // does nothing.
            String str3 = this.code;
            // Skip unfilled route placeholders and empty codes.
            if (str3 != null && !str3.equals("{id}") && !str3.equals("id") && !str3.equals("")) {
                homeViewModel.handleEvent(new OpenEventFromUrl(str3));
            }
        }
        return Unit.INSTANCE;
    }
}
