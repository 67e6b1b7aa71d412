package app.album;

import base.BaseViewModel;

public final class SetLoadingCoroutine extends Za.i_2 implements gb.n_2 {

    public final CameraViewModel viewModel;

    public final boolean loading;

    /**
     * The 2 passed to super matches the two arguments that invoke takes.
     */
    public SetLoadingCoroutine(CameraViewModel viewModel, boolean loading, Xa.e_2 $completion) {

        super(2, $completion);

        this.viewModel = viewModel;

        this.loading = loading;
    }

    @Override
    public final Xa.e_2 create(Object $this$create, Xa.e_2 completion) {

        // Each run gets a new instance with the same view model and flag, so no instance is reused
        // across runs.
        return new SetLoadingCoroutine(this.viewModel, this.loading, completion);
    }

    @Override
    public final Object invoke(Object t, Object object) {

        return ((SetLoadingCoroutine) create((coroutine.context.D_2) t, (Xa.e_2) object)).invokeSuspend(Ta.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        // The incoming result is handled before the state is read.
        android.support.v4.media.session.b_2.l0($result);

        BaseViewModel baseViewModel = this.viewModel;

        // Reads the current CameraState from contentFlow and submits a copy with this.loading set
        // and the other arguments null.
        baseViewModel.processEvent(CameraState.copy((CameraState) baseViewModel.contentFlow.getValue(), this.loading, null, null, null, null, null, 126));

        return Ta.C_2.a;
    }
}
