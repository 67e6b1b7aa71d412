package app.gallery;

/**
 * Coroutine that only calls m() on the gallery controller; it is started after a deletion is
 * detected.
 */
public final class NotifyRefreshCoroutine extends Za.i_2 implements gb.n_2 {
    public final W3.F_2 gallery;

    public NotifyRefreshCoroutine(W3.F_2 controller, Xa.e_2 continuation) {
        super(2, continuation);
        this.gallery = controller;
    }

    @Override
    public final Xa.e_2 create(Object obj, Xa.e_2 continuation) {
        return new NotifyRefreshCoroutine(gallery, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotifyRefreshCoroutine coroutine = (NotifyRefreshCoroutine) create((yc.D_2) obj, (Xa.e_2) obj2);
        Ta.C_2 unit = Ta.C_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ya.a_2 coroutineSuspended = Ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(obj);
        // Runs on whatever dispatcher the launching scope chose.
        gallery.m();
        return Ta.C_2.a;
    }
}
