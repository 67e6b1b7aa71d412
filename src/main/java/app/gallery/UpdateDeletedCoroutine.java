package app.gallery;

/**
 * Writes the deleted flag into the preview state, keeping the other fields.
 */
public final class UpdateDeletedCoroutine extends Za.i_2 implements gb.n_2 {
    public final ImageShareViewModel viewModel;
    public final boolean flag;

    public UpdateDeletedCoroutine(ImageShareViewModel imageShareViewModel, boolean flag, Xa.e_2 continuation) {
        super(2, continuation);
        this.viewModel = imageShareViewModel;
        this.flag = flag;
    }

    @Override
    public final Xa.e_2 create(Object obj, Xa.e_2 continuation) {
        return new UpdateDeletedCoroutine(viewModel, flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateDeletedCoroutine coroutine = (UpdateDeletedCoroutine) create((yc.D_2) obj, (Xa.e_2) obj2);
        Ta.C_2 unit = Ta.C_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ya.a_2 coroutineSuspended = Ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(obj);
        // Mask 11 is binary 1011, so the first, second and fourth arguments are ignored and keep
        // their current values; only the deleted flag is set.
        viewModel.processEvent(ImagePreviewState.copy((ImagePreviewState) viewModel.contentFlow.getValue(), null, false, flag, null, 11));
        return Ta.C_2.a;
    }
}
