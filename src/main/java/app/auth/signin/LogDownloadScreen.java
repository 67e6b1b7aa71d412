/*
 * Coroutine block that navigates the given NavController to the route "download_screen" each time
 * it runs. Unlike DownloadScreenCheck, it checks no condition and sends no event to a view model.
 * invoke builds a fresh instance through create and runs it once.
 */
package app.auth.signin;

import kotlin.Unit;
import androidx.navigation.NavController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LogDownloadScreen extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavController navigator;

    public LogDownloadScreen(NavController navigator, Continuation continuation) {
        super(2, continuation);
        this.navigator = navigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogDownloadScreen(this.navigator, continuation);
    }

    /**
     * Returns Unit whatever invokeSuspend returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        LogDownloadScreen downloadScreenVar = (LogDownloadScreen) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        downloadScreenVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        NavController navigator = this.navigator;
        // Null NavOptions applies no extra options; an unknown route makes navigate throw, and
        // that exception leaves this block.
        navigator.navigate("download_screen", (androidx.navigation.NavOptions) null);
        return Unit.INSTANCE;
    }
}
