package app.auth.signin;

import Ta.C_2;
import Xa.e_2;
import Ya.a_2;
import Za.i_2;
import android.support.v4.media.session.b_2;
import gb.n_2;
import w0.e2_2;
import w0.f2_2;
import z0.V_2;

/**
 * Coroutine body that hides the sheet whenever its state is anything other than expanded, such as
 * hidden or partly shown.
 */
public final class CollapseIfNotExpanded extends i_2 implements n_2 {
    public final e2_2 sheetState;
    public final V_2 showSheet;

    public CollapseIfNotExpanded(e2_2 sheetState, V_2 mutableState, e_2 continuation) {
        super(2, continuation);
        this.sheetState = sheetState;
        this.showSheet = mutableState;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new CollapseIfNotExpanded(this.sheetState, this.showSheet, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CollapseIfNotExpanded collapseIfNotExpandedVar = (CollapseIfNotExpanded) create(obj, (e_2) obj2);
        C_2 unit = C_2.a;
        collapseIfNotExpandedVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.l0(obj);
        // Only the expanded state keeps the flag; the flag is never set to true here.
        if (this.sheetState.b() != f2_2.Expanded) {
            this.showSheet.setValue(Boolean.FALSE);
        }
        return C_2.a;
    }
}
