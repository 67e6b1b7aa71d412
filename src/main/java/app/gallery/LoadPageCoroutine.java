package app.gallery;

import base.DeleteImage;
import app.event.model.EventModel;

/**
 * Reacts to a DeleteImage by reloading the cache for the current event.
 */
public final class LoadPageCoroutine extends Za.i_2 implements gb.n_2 {
    public Object value;
    public final GalleryViewModel state;

    public LoadPageCoroutine(Xa.e_2 continuation, GalleryViewModel galleryViewModel) {
        super(2, continuation);
        this.state = galleryViewModel;
    }

    @Override
    public final Xa.e_2 create(Object obj, Xa.e_2 continuation) {
        LoadPageCoroutine coroutine = new LoadPageCoroutine(continuation, state);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadPageCoroutine coroutine = (LoadPageCoroutine) create(obj, (Xa.e_2) obj2);
        Ta.C_2 unit = Ta.C_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ya.a_2 coroutineSuspended = Ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(obj);
        // The cast checks the emitted type even though the value is unused afterwards.
        DeleteImage deleteImage = (DeleteImage) value;
        DetailEventState detailEventState = (DetailEventState) this.state.contentFlow.getValue();
        EventModel eventModel = detailEventState.event;
        yc.D_2 scope = androidx.lifecycle.a0_2.j(state);
        // Launched in the view model's own scope on yc.M_2.b, so it outlives this coroutine and is
        // cancelled with the view model.
        yc.E_2.v(scope, yc.M_2.b, 0, new LoadCacheContinuation(state, eventModel, null), 2);
        return Ta.C_2.a;
    }
}
