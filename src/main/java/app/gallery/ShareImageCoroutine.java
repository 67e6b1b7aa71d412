package app.gallery;

import photography.event.photo.sharing.data.ImageModel;

/**
 * Coroutine body that seeds the share view model with an image once; the exporting state doubles
 * as the "already initialised" guard.
 */
public final class ShareImageCoroutine extends Za.i_2 implements gb.n_2 {
    public final ImageModel image;
    public final z0.V_2 exporting;
    public final ImageShareViewModel viewModel;

    public ShareImageCoroutine(ImageModel imageModel, z0.V_2 mutableState, ImageShareViewModel imageShareViewModel, Xa.e_2 continuation) {
        super(2, continuation);
        this.image = imageModel;
        this.exporting = mutableState;
        this.viewModel = imageShareViewModel;
    }

    @Override
    public final Xa.e_2 create(Object obj, Xa.e_2 continuation) {
        z0.V_2 mutableState = this.exporting;
        ImageShareViewModel imageShareViewModel = this.viewModel;
        return new ShareImageCoroutine(image, mutableState, imageShareViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShareImageCoroutine) create((yc.D_2) obj, (Xa.e_2) obj2)).invokeSuspend(Ta.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ya.a_2 coroutineSuspended = Ya.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so a cancelled or failed resume never
        // reaches the body.
        android.support.v4.media.session.b_2.l0(obj);
        // Only the first run hands the image to the view model.
        if (((Boolean) this.exporting.getValue()).booleanValue()) {
            return Ta.C_2.a;
        }
        ImageModel imageModel = image;
        if (imageModel != null) {
            InitImageAction initImageAction = new InitImageAction(imageModel);
            viewModel.handleIntent(initImageAction);
        }
        // Set even when the image is null, so a later run returns early instead of retrying.
        exporting.setValue(Boolean.TRUE);
        return Ta.C_2.a;
    }
}
