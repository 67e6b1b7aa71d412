package app.album;

/**
 * Passes the camera permission name to the launcher on every run, with no condition checked first.
 */
public final class RequestCameraPermissionCoroutine extends Za.i_2 implements gb.n_2 {

    public final e.h_2 launcher;

    public RequestCameraPermissionCoroutine(e.h_2 launcher, Xa.e_2 $completion) {

        super(2, $completion);

        this.launcher = launcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        // The incoming result is handled before the launcher is called.
        android.support.v4.media.session.b_2.l0($result);

        this.launcher.a("android.permission.CAMERA");

        return Ta.C_2.a;
    }

    @Override
    public final Xa.e_2 create(Object value, Xa.e_2 completion) {

        // The launcher is carried over to the new instance that create builds for each run.
        return new RequestCameraPermissionCoroutine(this.launcher, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {

        return ((RequestCameraPermissionCoroutine) create((coroutine.context.D_2) scope, (Xa.e_2) continuation)).invokeSuspend(Ta.C_2.a);
    }
}
