/*
 * A coroutine step that reports a TrackScreen event for PROFILE through the held Function1, at
 * most once until the MutableState flag is reset to false. If the flag is already true, it returns
 * at once; otherwise it sets the flag before invoking the callback. invoke makes a fresh copy for
 * the continuation and runs it without suspending.
 */
package app.auth.ui;

import base.TrackScreen;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProfileLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onTrack;
    public final androidx.compose.runtime.MutableState $tracked$delegate;

    public ProfileLogCoroutine(Function1 function1, androidx.compose.runtime.MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$onTrack = function1;
        this.$tracked$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileLogCoroutine(this.$onTrack, this.$tracked$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.compose.runtime.MutableState mutableState = this.$tracked$delegate;
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        // The flag is set before the callback, so a second run, even one started from inside the
        // callback, sees true and skips. If the callback throws, the flag stays true and the event
        // is not retried.
        mutableState.setValue(Boolean.TRUE);
        ((Function1) this.$onTrack).invoke(new TrackScreen("PROFILE"));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileLogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
