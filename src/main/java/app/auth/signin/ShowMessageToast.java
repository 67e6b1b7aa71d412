package app.auth.signin;

import android.content.Context;
import android.widget.Toast;

import Ta.C_2;
import Xa.e_2;
import Ya.a_2;
import Za.i_2;
import android.support.v4.media.session.b_2;
import gb.n_2;
import z0.P0_2;
import z0.V_2;

/**
 * Coroutine body that shows the sign-in state's toast text, if there is any, as a short toast.
 */
public final class ShowMessageToast extends i_2 implements n_2 {
    public final Context context;
    public final P0_2 state;

    public ShowMessageToast(Context context, V_2 mutableState, e_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        V_2 mutableState = (V_2) this.state;
        return new ShowMessageToast(this.context, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike its siblings this returns whatever invokeSuspend returns, which is always the
        // unit value here.
        return ((ShowMessageToast) create(obj, (e_2) obj2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.l0(obj);
        P0_2 state = this.state;
        CharSequence charSequence = ((SignInState) state.getValue()).toast;
        C_2 unit = C_2.a;
        // Null or empty text shows nothing; the state is read again below, so a change in between
        // shows the newer text.
        if (charSequence != null && charSequence.length() != 0) {
            String message = ((SignInState) state.getValue()).toast;
            Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        }
        return unit;
    }
}
