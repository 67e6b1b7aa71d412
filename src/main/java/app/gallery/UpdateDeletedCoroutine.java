/*
 * Writes a deleted flag into the ImageShareViewModel's ImagePreviewState by copying the current
 * state and passing the copy to processEvent. create copies the view model and the flag into a new
 * instance, and invoke runs its body at once without suspending.
 */
package app.gallery;

public final class UpdateDeletedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ImageShareViewModel viewModel;
    /**
     * Stored as the state's deleted flag. CheckStateCoroutine pops the back stack when isDeleted()
     * is true on an ImagePreviewState.
     */
    public final boolean flag;

    public UpdateDeletedCoroutine(ImageShareViewModel imageShareViewModel, boolean flag, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = imageShareViewModel;
        this.flag = flag;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UpdateDeletedCoroutine(viewModel, flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateDeletedCoroutine coroutine = (UpdateDeletedCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The image, loading flag and user id keep their current values; only the deleted flag is
        // set.
        ImagePreviewState state = (ImagePreviewState) viewModel.contentFlow.getValue();
        // The third copy argument is the deleted flag, so passing false clears an earlier deletion
        // mark.
        viewModel.processEvent(state.copy(state.getImageModel(), state.isLoading(), flag, state.getUserId()));
        return kotlin.Unit.INSTANCE;
    }
}
