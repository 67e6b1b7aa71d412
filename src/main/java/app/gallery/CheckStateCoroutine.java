package app.gallery;

/**
 * Coroutine that triggers a gallery refresh when the preview state is marked deleted.
 */
public final class CheckStateCoroutine extends Za.i_2 implements gb.n_2 {
    public final z0.P0_2 state;
    public final W3.F_2 gallery;

    public CheckStateCoroutine(W3.F_2 controller, Xa.e_2 continuation, z0.V_2 mutableState) {
        super(2, continuation);
        // Stored as the read-only type; create() casts it back, so callers must pass a mutable
        // state.
        this.state = mutableState;
        this.gallery = controller;
    }

    @Override
    public final Xa.e_2 create(Object obj, Xa.e_2 continuation) {
        return new CheckStateCoroutine(gallery, continuation, (z0.V_2) state);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CheckStateCoroutine checkStateCoroutine = (CheckStateCoroutine) create((yc.D_2) obj, (Xa.e_2) obj2);
        Ta.C_2 unit = Ta.C_2.a;
        checkStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        yc.D_2 coroutineScope;
        Ya.a_2 coroutineSuspended = Ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(obj);
        if (((ImagePreviewState) state.getValue()).isDeleted) {
            Fc.d_2 dispatcherProvider = yc.M_2.a;
            yc.s0 dispatcher = Dc.o_2.a;
            // A throwaway scope is built on this dispatcher so the refresh does not depend on the
            // caller's scope.
            coroutineScope = yc.E_2.b(dispatcher);
            NotifyRefreshCoroutine refreshCoroutine = new NotifyRefreshCoroutine(gallery, null);
            yc.E_2.v(coroutineScope, null, 0, refreshCoroutine, 3);
        }
        return Ta.C_2.a;
    }
}
