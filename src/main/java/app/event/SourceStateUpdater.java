/*
 * A suspend lambda that writes a chosen album and its name into the CameraViewModel's
 * InstantCameraState. It reads the current state, builds a copy through the static helper with the
 * album and the name in place, and hands the copy to processEvent.
 */
package app.event;

import app.album.Album;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SourceStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Album $source;
    public final String $sourceName;
    public final CameraViewModel $viewModel;

    public SourceStateUpdater(CameraViewModel instantCameraViewModel, Album album, String str, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = instantCameraViewModel;
        this.$source = album;
        this.$sourceName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SourceStateUpdater(this.$viewModel, this.$source, this.$sourceName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SourceStateUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CameraViewModel instantCameraViewModel = this.$viewModel;
        // The album takes the third slot and the name takes the sixth. The nulls and the 0 are
        // placeholders, and the trailing mask tells copy which slots come from the current state,
        // so the mask must change whenever the argument list does.
        instantCameraViewModel.processEvent(InstantCameraState.copy((InstantCameraState) instantCameraViewModel.contentFlow.getValue(), null, null, this.$source, null, null, this.$sourceName, 0, 24571));
        return Unit.INSTANCE;
    }
}
