package app.gallery;

import android.content.Context;

import photography.event.photo.sharing.data.ImageModel;
import tabs.TabClickAction;
import app.dispatch3.TaskRunnable;

/**
 * Exports the current image on a background thread, then runs the done callback and clears
 * loading.
 */
public final class ExportImageCoroutine extends Za.i_2 implements gb.n_2 {
    public final ImageShareViewModel viewModel;
    public final gb.a_2 onDone;
    public final Context context;

    public ExportImageCoroutine(ImageShareViewModel imageShareViewModel, TabClickAction tabClickAction, Context context, Xa.e_2 continuation) {
        super(2, continuation);
        this.viewModel = imageShareViewModel;
        this.onDone = tabClickAction;
        this.context = context;
    }

    @Override
    public final Xa.e_2 create(Object obj, Xa.e_2 continuation) {
        return new ExportImageCoroutine(viewModel, (TabClickAction) onDone, context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExportImageCoroutine coroutine = (ExportImageCoroutine) create((yc.D_2) obj, (Xa.e_2) obj2);
        Ta.C_2 unit = Ta.C_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ya.a_2 coroutineSuspended = Ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(obj);
        ImageModel imageModel;
        viewModel.dispatchEvent(new UpdateLoading(true));
        ImagePreviewState state = (ImagePreviewState) viewModel.contentFlow.getValue();
        if ((imageModel = state.imageModel) != null) {
            String url = imageModel.getUrl();
            // A plain thread does the work, so this body does not wait for it.
            Thread t = new Thread(new TaskRunnable(url, context, viewModel, 21));
            t.start();
        }
        // Runs right after the thread starts, not after the export finishes; also runs when no
        // image is set.
        onDone.invoke();
        // Loading is therefore cleared immediately, not when the export ends.
        viewModel.dispatchEvent(new UpdateLoading(false));
        return Ta.C_2.a;
    }
}
