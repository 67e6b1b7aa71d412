/*
 * Coroutine block that moves to the download screen when a Compose flag asks for it. If
 * shouldNavigate holds true, it navigates to the route "download_screen" and then reports
 * NavigatedToDownload to the SignInViewModel through handleAction. When the flag is false, nothing
 * happens.
 */
package app.auth.signin;

import kotlin.Unit;
import androidx.navigation.NavHostController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class DownloadScreenCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController navigator;
    public final SignInViewModel stateHolder;
    /**
     * Must hold a Boolean: its value is cast and unboxed, so null throws NullPointerException.
     */
    public final MutableState shouldNavigate;

    public DownloadScreenCheck(NavHostController navigator, SignInViewModel eventStateHolder, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.navigator = navigator;
        this.stateHolder = eventStateHolder;
        this.shouldNavigate = mutableState;
    }

    /**
     * Copies the three captured references into a new instance for each run; obj is ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SignInViewModel eventStateHolder = this.stateHolder;
        MutableState mutableState = this.shouldNavigate;
        return new DownloadScreenCheck(this.navigator, eventStateHolder, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DownloadScreenCheck downloadScreenCheckVar = (DownloadScreenCheck) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        downloadScreenCheckVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if ((Boolean) this.shouldNavigate.getValue()) {
            // Null NavOptions means the navigation applies no extra options.
            this.navigator.navigate("download_screen", (androidx.navigation.NavOptions) null);
            NavigatedToDownload event = NavigatedToDownload.INSTANCE;
            // Sent only after navigate returns, so if navigation throws, the view model never gets
            // the event.
            this.stateHolder.handleAction(event);
        }
        return Unit.INSTANCE;
    }
}
