package app.album;

import android.content.Context;
import android.widget.Toast;

public final class ShowToastCoroutine extends Za.i_2 implements gb.n_2 {

    public final Context context;

    /**
     * Typed as z0.P0_2, but the only constructor assigns a z0.V_2, so the cast in create holds.
     */
    public final z0.P0_2 state;

    public ShowToastCoroutine(Context context, z0.V_2 state, Xa.e_2 $completion) {

        super(2, $completion);

        this.context = context;

        this.state = state;
    }

    @Override
    public final Xa.e_2 create(Object value, Xa.e_2 $completion) {

        z0.V_2 mutableState = (z0.V_2) this.state;

        return new ShowToastCoroutine(this.context, mutableState, $completion);
    }

    @Override
    public final Object invoke(Object t, Object object) {

        return ((ShowToastCoroutine) create((coroutine.context.D_2) t, (Xa.e_2) object)).invokeSuspend(Ta.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        android.support.v4.media.session.b_2.l0($result);

        z0.P0_2 state = this.state;

        // An empty toast string shows nothing.
        if (((ScanQrState) state.getValue()).toast.length() > 0) {

            // State is read a second time here, so a change between the two reads shows the newer
            // text.
            String msg = ((ScanQrState) state.getValue()).toast;

            // Shown on every run while toast is non-empty, so the same message can appear again.
            Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show();
        }

        return Ta.C_2.a;
    }
}
