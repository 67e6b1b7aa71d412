package app.album;

/**
 * Passes the camera permission name to the launcher only when controller.d() is true.
 */
public final class RequestCameraCoroutine extends Za.i_2 implements gb.n_2 {

    public final w0.e2_2 controller;

    public final e.h_2 launcher;

    public RequestCameraCoroutine(w0.e2_2 controller, e.h_2 launcher, Xa.e_2 $completion) {

        super(2, $completion);

        this.controller = controller;

        this.launcher = launcher;
    }

    @Override
    public final Xa.e_2 create(Object value, Xa.e_2 $completion) {

        // The controller and launcher are carried over to each new run.
        return new RequestCameraCoroutine(this.controller, this.launcher, $completion);
    }

    @Override
    public final Object invoke(Object t, Object object) {

        return ((RequestCameraCoroutine) create((coroutine.context.D_2) t, (Xa.e_2) object)).invokeSuspend(Ta.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        android.support.v4.media.session.b_2.l0($result);

        w0.e2_2 controller = this.controller;

        // When this check is false, the run ends without calling the launcher.
        if (controller.d()) {

            this.launcher.a("android.permission.CAMERA");

            return Ta.C_2.a;
        } else {

            return Ta.C_2.a;
        }
    }
}
