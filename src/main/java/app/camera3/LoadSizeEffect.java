/*
 * Coroutine that turns an integer state into an ImageCapture and puts it into another state.
 * invoke builds a fresh copy and runs the body at once, since it never suspends.
 */
package app.camera3;

import kotlin.Unit;

import androidx.camera.core.ImageCapture;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

/**
 * A one-shot coroutine that builds an ImageCapture with the current size as its flash mode and publishes
 * it to resultState.
 */
public final class LoadSizeEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState sizeState;
    public final MutableState resultState;

    /**
     * sizeState is typed as MutableIntState here but kept in a MutableState field, so create casts
     * it back when copying.
     */
    public LoadSizeEffect(MutableIntState sizeState, MutableState resultState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.sizeState = sizeState;
        this.resultState = resultState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new LoadSizeEffect((MutableIntState) this.sizeState, this.resultState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadSizeEffect effect = (LoadSizeEffect) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws on a failed result before any capture is built.
        kotlin.ResultKt.throwOnFailure(result);
        ImageCapture.Builder builder = new ImageCapture.Builder();
        // The state must hold a Number. Its int value goes to setFlashMode as it is, without
        // checks or mapping.
        int sizeValue = ((Number) this.sizeState.getValue()).intValue();
        builder.setFlashMode(sizeValue);
        // Each run builds a new ImageCapture and replaces whatever resultState held.
        ImageCapture built = builder.build();
        this.resultState.setValue(built);
        return Unit.INSTANCE;
    }
}
