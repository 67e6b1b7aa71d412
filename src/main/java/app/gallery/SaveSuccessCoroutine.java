package app.gallery;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short save confirmation toast and nothing else.
 */
public final class SaveSuccessCoroutine extends Za.i_2 implements gb.n_2 {
    public final Context context;

    public SaveSuccessCoroutine(Context context, Xa.e_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Xa.e_2 create(Object obj, Xa.e_2 continuation) {
        return new SaveSuccessCoroutine(context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveSuccessCoroutine saveSuccessCoroutine = (SaveSuccessCoroutine) create((yc.D_2) obj, (Xa.e_2) obj2);
        Ta.C_2 unit = Ta.C_2.a;
        saveSuccessCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ya.a_2 coroutineSuspended = Ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(obj);
        // Duration 0 is Toast.LENGTH_SHORT; needs a Looper thread, normally the main one.
        Toast.makeText(context, "Save success", 0).show();
        return Ta.C_2.a;
    }
}
