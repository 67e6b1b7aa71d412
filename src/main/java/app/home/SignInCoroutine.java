package app.home;

import continuations.SuspendLambda;

import functions.Function2;

import coroutines.Continuation;

import navigation.ApiService;

import scope.CoroutineScope;

import coroutine.wrapper.CoroutineSingletons;

import lang.Unit;

/**
 * Sends the user to sign in when there is no search text, otherwise opens the event from the code.
 */
public final class SignInCoroutine extends SuspendLambda implements Function2 {
    public final HomeViewModel owner;
    public final ApiService navigator;
    public final String code;

    public SignInCoroutine(HomeViewModel homeViewModel, ApiService navigator, String string, Continuation continuation) {
        this.owner = homeViewModel;
        this.navigator = navigator;
        this.code = string;
        super(2, continuation);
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
        android.support.v4.media.session.b_2.l0(object);
        HomeViewModel homeViewModel = this.owner;
        int length = homeViewModel.searchText.length();
        // Empty text clears the splash route, inclusive, so Back cannot return to it.
        if (length == 0) {
            ApiService navigator = this.navigator;
            ApiService.popBackStack(navigator, "splash_screen/qr/", true);
            navigator.navigate("sign_in_screen", null);
        } else {
            String str3 = this.code;
            // Skip unfilled route placeholders and empty codes.
            if (str3 != null && !str3.equals("{id}") && !str3.equals("id") && !str3.equals("")) {
                homeViewModel.handleEvent(new OpenEventFromUrl(str3));
            }
        }
        return Unit.INSTANCE;
    }
}
