package app.gallery;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short delete confirmation, then asks the gallery controller to refresh via m().
 */
public final class DeleteSuccessCoroutine extends Za.i_2 implements gb.n_2 {
    public final Context context;
    public final W3.F_2 gallery;

    public DeleteSuccessCoroutine(Context context, W3.F_2 controller, Xa.e_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.gallery = controller;
    }

    @Override
    public final Xa.e_2 create(Object obj, Xa.e_2 continuation) {
        return new DeleteSuccessCoroutine(context, gallery, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteSuccessCoroutine deleteSuccessCoroutine = (DeleteSuccessCoroutine) create((yc.D_2) obj, (Xa.e_2) obj2);
        Ta.C_2 unit = Ta.C_2.a;
        deleteSuccessCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ya.a_2 coroutineSuspended = Ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(obj);
        // Duration 0 is Toast.LENGTH_SHORT; Toast must run on a thread with a Looper, so launch
        // this on the main dispatcher.
        Toast.makeText(context, "Delete success", 0).show();
        // Refresh follows the toast so the list updates after the user is told.
        gallery.m();
        return Ta.C_2.a;
    }
}
