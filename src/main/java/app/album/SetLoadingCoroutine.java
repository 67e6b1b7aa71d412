/*
 * Suspend lambda that sets the loading flag in the camera view model's state. It reads the current
 * CameraState from contentFlow, builds a copy with only the loading field replaced and every other
 * field carried over, and hands that copy to processEvent; create and invoke make and run a fresh
 * instance per launch.
 */
package app.album;

import app.base.BaseViewModel;

public final class SetLoadingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final CameraViewModel viewModel;

    public final boolean loading;

    public SetLoadingCoroutine(CameraViewModel viewModel, boolean loading, kotlin.coroutines.Continuation $completion) {

        super(2, $completion);

        this.viewModel = viewModel;

        this.loading = loading;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object $this$create, kotlin.coroutines.Continuation completion) {

        return new SetLoadingCoroutine(this.viewModel, this.loading, completion);
    }

    @Override
    public final Object invoke(Object t, Object object) {

        return ((SetLoadingCoroutine) create((kotlinx.coroutines.CoroutineScope) t, (kotlin.coroutines.Continuation) object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        kotlin.ResultKt.throwOnFailure($result);

        BaseViewModel baseViewModel = this.viewModel;

        // contentFlow must currently hold a CameraState, or this cast throws ClassCastException.
        CameraState s = (CameraState) baseViewModel.contentFlow.getValue();
        baseViewModel.processEvent(s.copy(this.loading, s.getEvents(), s.getActiveEvent(), s.getCompletedEvent(), s.getInstantBackground(), s.getAlbums(), s.getUserId()));

        return kotlin.Unit.INSTANCE;
    }
}
