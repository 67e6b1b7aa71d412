package app.gallery;

/**
 * Writes the saving flag into the preview state and clears the deleted flag.
 */
public final class UpdateSavingCoroutine extends Za.i_2 implements gb.n_2 {
    public final ImageShareViewModel viewModel;
    public final boolean flag;

    public UpdateSavingCoroutine(ImageShareViewModel imageShareViewModel, boolean z, Xa.e_2 continuation) {
        super(2, continuation);
        this.viewModel = imageShareViewModel;
        this.flag = z;
    }

    @Override
    public final Xa.e_2 create(Object obj, Xa.e_2 continuation) {
        return new UpdateSavingCoroutine(viewModel, flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateSavingCoroutine saveCoroutine = (UpdateSavingCoroutine) create((yc.D_2) obj, (Xa.e_2) obj2);
        Ta.C_2 unit = Ta.C_2.a;
        saveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ya.a_2 coroutineSuspended = Ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(obj);
        // Mask 13 is binary 1101, so the first, third and fourth arguments are ignored; saving is
        // set and the other flag keeps its current value.
        viewModel.processEvent(ImagePreviewState.copy((ImagePreviewState) viewModel.contentFlow.getValue(), null, flag, false, null, 13));
        return Ta.C_2.a;
    }
}
