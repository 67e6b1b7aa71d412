/*
 * Disposal hook that starts camera release work in the background. dispose returns at once and
 * does not wait for the launched job.
 */
package app.camera3;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * An effect that launches ReleaseCameraCoroutine in the given scope each time dispose() is called.
 */
public final class SyncEffect implements DisposableEffectResult {
    public final CoroutineScope scope;
    public final photo.PhotoRef repository;
    public final int limit;
    public final Context context;

    public SyncEffect(CoroutineScope scope, photo.PhotoRef repository, int limit, Context context) {
        this.scope = scope;
        this.repository = repository;
        this.limit = limit;
        this.context = context;
    }

    @Override
    public final void dispose() {
        // Launches with default start in the given scope. If that scope is already cancelled, the
        // job is cancelled and the release may not run. Repeated dispose calls launch separate
        // jobs.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, c) -> ReleaseCameraCoroutineKt.releaseCameraCoroutine(this.repository, this.limit, this.context, c));
    }
}
