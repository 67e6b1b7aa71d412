package app.gallery;

import drawer.DrawerStateHolder;

/**
 * Coroutine that starts the sheet-expanding work in the given scope on a fresh job.
 */
public final class LaunchExportCoroutine extends Za.i_2 implements gb.n_2 {
    public final yc.D_2 scope;
    public final DrawerStateHolder repository;
    public final z0.V_2 exporting;

    public LaunchExportCoroutine(yc.D_2 coroutineScope, DrawerStateHolder drawerStateHolder, z0.V_2 mutableState, Xa.e_2 continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.repository = drawerStateHolder;
        this.exporting = mutableState;
    }

    @Override
    public final Xa.e_2 create(Object obj, Xa.e_2 continuation) {
        DrawerStateHolder drawerStateHolder = this.repository;
        z0.V_2 mutableState = this.exporting;
        return new LaunchExportCoroutine(scope, drawerStateHolder, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchExportCoroutine coroutine = (LaunchExportCoroutine) create((yc.D_2) obj, (Xa.e_2) obj2);
        Ta.C_2 unit = Ta.C_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ya.a_2 coroutineSuspended = Ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(obj);
        Fc.d_2 dispatcherProvider = yc.M_2.a;
        yc.s0 dispatcher = Dc.o_2.a;
        // A new job makes the launched child independent of this coroutine's completion or
        // cancellation.
        yc.z0_2 job = yc.E_2.d();
        Xa.j_2 plus = g7.a_2.x(dispatcher, job);
        ExpandSheetAction expandSheetAction = new ExpandSheetAction(repository, exporting, null);
        // This body does not wait for the launched work; it returns right after starting it.
        yc.E_2.v(scope, plus, 0, expandSheetAction, 2);
        return Ta.C_2.a;
    }
}
