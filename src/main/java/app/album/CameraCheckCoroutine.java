package app.album;

public final class CameraCheckCoroutine extends Za.i_2 implements gb.n_2 {

    public final w0.e2_2 controller;

    public final z0.V_2 state;

    public CameraCheckCoroutine(w0.e2_2 controller, z0.V_2 state, Xa.e_2 $completion) {

        // The 2 passed to super matches the two arguments that invoke takes.
        super(2, $completion);

        this.controller = controller;

        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        android.support.v4.media.session.b_2.l0($result);

        w0.e2_2 controller = this.controller;

        // A true result leaves state untouched. A false result always sets it to FALSE, even if it
        // already is.
        if (controller.d()) {

            return Ta.C_2.a;
        } else {

            z0.V_2 state = this.state;

            Boolean hidden = Boolean.FALSE;

            state.setValue(hidden);

            return Ta.C_2.a;
        }
    }

    @Override
    public final Xa.e_2 create(Object value, Xa.e_2 completion) {

        // The controller and state are carried over to each new run.
        return new CameraCheckCoroutine(this.controller, this.state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {

        return ((CameraCheckCoroutine) create((coroutine.context.D_2) scope, (Xa.e_2) continuation)).invokeSuspend(Ta.C_2.a);
    }
}
