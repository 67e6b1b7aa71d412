/*
 * Suspend lambda that requests an album load only when the captured MutableState holds null. In
 * that case it builds a FetchAlbum from the event's album id and dispatches it to the view model;
 * otherwise it returns without effect. create copies the three captured values into a fresh
 * instance and invoke runs it at once.
 */
package app.album;

public final class ShowRequestCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final CameraViewModel viewModel;

    public final CompleteEventModel event;

    public final androidx.compose.runtime.MutableState state;

    public ShowRequestCoroutine(CameraViewModel viewModel, CompleteEventModel event, androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation $completion) {

        super(2, $completion);

        this.viewModel = viewModel;

        this.event = event;

        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {

        return new ShowRequestCoroutine(this.viewModel, this.event, this.state, $completion);
    }

    @Override
    public final Object invoke(Object t, Object object) {

        return ((ShowRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) t, (kotlin.coroutines.Continuation) object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        kotlin.ResultKt.throwOnFailure($result);

        androidx.compose.runtime.MutableState state = this.state;

        // For example a stored 3 skips the fetch while null triggers it; a non-Integer value
        // throws ClassCastException here.
        if ((Integer) state.getValue() == null) {

            // The album id is read through event.getEventModel(), so both must be non-null here.
            FetchAlbum fetchEvent = new FetchAlbum(this.event.getEventModel().getAlbumId());

            this.viewModel.dispatchEvent(fetchEvent);
        }

        return kotlin.Unit.INSTANCE;
    }
}
