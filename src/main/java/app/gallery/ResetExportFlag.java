package app.gallery;

/**
 * Clears the export flag when the sheet state reports false from d().
 */
public final class ResetExportFlag extends Za.i_2 implements gb.n_2 {
    public final w0.e2_2 store;
    public final z0.V_2 flag;

    public ResetExportFlag(w0.e2_2 sheetState, z0.V_2 mutableState, Xa.e_2 continuation) {
        super(2, continuation);
        this.store = sheetState;
        this.flag = mutableState;
    }

    @Override
    public final Xa.e_2 create(Object obj, Xa.e_2 continuation) {
        return new ResetExportFlag(store, flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetExportFlag resetExportFlag = (ResetExportFlag) create((yc.D_2) obj, (Xa.e_2) obj2);
        Ta.C_2 unit = Ta.C_2.a;
        resetExportFlag.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ya.a_2 coroutineSuspended = Ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(obj);
        // The flag stays set while d() is true, so it is only cleared once the sheet no longer
        // reports that state.
        if (!store.d()) {
            z0.V_2 mutableState = flag;
            Boolean val = Boolean.FALSE;
            mutableState.setValue(val);
        }
        return Ta.C_2.a;
    }
}
