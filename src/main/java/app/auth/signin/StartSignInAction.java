package app.auth.signin;

import android.app.Activity;
import android.content.Context;

import Ta.C_2;
import gb.a_2;
import gb.k;
import gb.n_2;
import photography.event.photo.sharing.core.ui.features.signin.SignInType;
import platform.ColorFactory;

/**
 * Click action that starts sign-in for one item: it records the chosen type, logs the start, then
 * sends the request.
 */
public final class StartSignInAction implements a_2 {
    public final k onSignInTypeSelected;
    public final SignInItem signInItem;
    public final n_2 logEvent;
    public final EventStateHolder stateHolder;
    public final Context context;
    public final a_2 onComplete;

    public StartSignInAction(k function1, SignInItem signInItem, n_2 function2, EventStateHolder eventStateHolder, Context context, a_2 function0) {
        this.onSignInTypeSelected = function1;
        this.signInItem = signInItem;
        this.logEvent = function2;
        this.stateHolder = eventStateHolder;
        this.context = context;
        this.onComplete = function0;
    }

    @Override
    public final Object invoke() {
        SignInItem signInItem = this.signInItem;
        SignInType signInType = signInItem.signInType;
        // The selection callback runs before the request is sent, so the chosen type is stored
        // first.
        this.onSignInTypeSelected.invoke(signInType);
        this.logEvent.invoke("start_sign_in", null);
        // The request needs an activity found from the context; what happens when none is found
        // depends on ColorFactory.
        Activity activity = ColorFactory.findActivity(this.context);
        a_2 onComplete = this.onComplete;
        SignInType requestType = signInItem.signInType;
        SignInRequest signInRequest = new SignInRequest(requestType, activity, onComplete);
        EventStateHolder eventStateHolder = this.stateHolder;
        // The completion callback goes with the request, so the holder decides when to call it.
        eventStateHolder.handleAction2(signInRequest);
        return C_2.a;
    }
}
