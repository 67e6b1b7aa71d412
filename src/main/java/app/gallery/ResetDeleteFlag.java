package app.gallery;

/**
 * Clears the delete flag when the sheet state reports false from d().
 */
public final class ResetDeleteFlag extends Za.i_2 implements gb.n_2 {
    public final w0.e2_2 store;
    public final z0.V_2 flag;

    public ResetDeleteFlag(w0.e2_2 sheetState, z0.V_2 mutableState, Xa.e_2 continuation) {
        super(2, continuation);
        this.store = sheetState;
        this.flag = mutableState;
    }

    @Override
    public final Xa.e_2 create(Object obj, Xa.e_2 continuation) {
        return new ResetDeleteFlag(store, flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetDeleteFlag resetDeleteFlag = (ResetDeleteFlag) create((yc.D_2) obj, (Xa.e_2) obj2);
        Ta.C_2 unit1 = Ta.C_2.a;
        resetDeleteFlag.invokeSuspend(unit1);
        return unit1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ya.a_2 coroutineSuspended = Ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(obj);
        // Leaves the flag set while d() is true.
        if (!store.d()) {
            z0.V_2 mutableState = flag;
            Boolean val = Boolean.FALSE;
            mutableState.setValue(val);
        }
        return Ta.C_2.a;
    }
}
