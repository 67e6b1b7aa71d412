package app.gallery;

import base.UpdateEvent;

/**
 * Applies an UpdateEvent to the gallery state by copying its event model in.
 */
public final class LoadStateCoroutine extends Za.i_2 implements gb.n_2 {
    public Object value;
    public final GalleryViewModel state;

    public LoadStateCoroutine(Xa.e_2 continuation, GalleryViewModel galleryViewModel) {
        super(2, continuation);
        this.state = galleryViewModel;
    }

    @Override
    public final Xa.e_2 create(Object obj, Xa.e_2 continuation) {
        LoadStateCoroutine coroutine = new LoadStateCoroutine(continuation, state);
        // The emitted value arrives through create, not invokeSuspend.
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadStateCoroutine coroutine = (LoadStateCoroutine) create(obj, (Xa.e_2) obj2);
        Ta.C_2 unit = Ta.C_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ya.a_2 coroutineSuspended = Ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(obj);
        UpdateEvent updateEvent = (UpdateEvent) value;
        // 16383 sets the low 14 bits of the copy mask, so every earlier argument keeps its current
        // value and only the event model is replaced.
        this.state.processEvent(DetailEventState.copy((DetailEventState) this.state.contentFlow.getValue(), null, null, null, null, null, null, null, null, null, 0, false, null, false, false, updateEvent.eventModel, 16383));
        return Ta.C_2.a;
    }
}
