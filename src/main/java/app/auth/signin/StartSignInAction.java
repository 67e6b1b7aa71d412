/*
 * Click action that starts sign-in for one SignInItem. It first reports the item's type to
 * onSignInTypeSelected and logs "start_sign_in" through logEvent. It then builds a SignIn request
 * from the item's type, the activity found from context and onComplete, and passes it to the
 * SignInViewModel through handleAction.
 */
package app.auth.signin;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import photography.event.photo.sharing.core.ui.features.signin.SignInType;
import app.utils.FindActivityKt;

public final class StartSignInAction implements Function0<Unit> {
    public final Function1 onSignInTypeSelected;
    public final SignInItem signInItem;
    public final Function2 logEvent;
    public final SignInViewModel stateHolder;
    public final Context context;
    public final Function0 onComplete;

    public StartSignInAction(Function1 function1, SignInItem signInItem, Function2 function2, SignInViewModel eventStateHolder, Context context, Function0 function0) {
        this.onSignInTypeSelected = function1;
        this.signInItem = signInItem;
        this.logEvent = function2;
        this.stateHolder = eventStateHolder;
        this.context = context;
        this.onComplete = function0;
    }

    @Override
    public final Unit invoke() {
        SignInItem signInItem = this.signInItem;
        SignInType signInType = signInItem.getType();
        // The selection callback and the log run before the activity lookup, so they fire even if
        // building or handling the request throws later.
        this.onSignInTypeSelected.invoke(signInType);
        this.logEvent.invoke("start_sign_in", null);
        // The request needs an activity found from the context; what happens when none is found
        // depends on findActivity.
        Activity activity = FindActivityKt.findActivity(this.context);
        Function0 onComplete = this.onComplete;
        // getType is called again rather than reusing signInType; both calls go to the same item.
        SignInType requestType = signInItem.getType();
        SignIn signInRequest = new SignIn(requestType, activity, onComplete);
        SignInViewModel eventStateHolder = this.stateHolder;
        eventStateHolder.handleAction(signInRequest);
        return Unit.INSTANCE;
    }
}
