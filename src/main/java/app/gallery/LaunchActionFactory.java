package app.gallery;

import android.content.Context;

/**
 * Success handler: index 0 follows a save, any other index follows a delete.
 */
public final class LaunchActionFactory implements gb.a_2 {
    public final int index;
    public final yc.D_2 scope;
    public final w0.e2_2 store;
    public final Context context;

    public LaunchActionFactory(yc.D_2 coroutineScope, Context context, w0.e2_2 sheetState, int index) {
        this.index = index;
        this.scope = coroutineScope;
        this.context = context;
        this.store = sheetState;
    }

    @Override
    public final Object invoke() {
        Ta.C_2 unit = Ta.C_2.a;
        PauseScrollEffect pauseScrollEffect;
        DeleteSuccessToast deleteSuccessToast;
        HideSheetCoroutine hideSheetCoroutine;
        SaveSuccessToast saveSuccessToast;
        switch (index) {
            case 0: {
                Fc.d_2 dispatcherProvider = yc.M_2.a;
                yc.s0 dispatcher = Dc.o_2.a;
                // The toast runs in a separate scope so it is not tied to the caller's scope;
                // Dc.o_2.a must be a Looper thread for Toast to work.
                yc.D_2 dispatcherScope = yc.E_2.b(dispatcher);
                saveSuccessToast = new SaveSuccessToast(context, null);
                yc.E_2.v(dispatcherScope, null, 0, saveSuccessToast, 3);
                hideSheetCoroutine = new HideSheetCoroutine(store, null);
                // The sheet coroutine uses the caller's scope, so leaving the screen cancels it
                // but not the toast.
                yc.E_2.v(scope, null, 0, hideSheetCoroutine, 3);
                return unit;
            }
            default: {
                Fc.d_2 dispatcherProvider = yc.M_2.a;
                yc.s0 dispatcher = Dc.o_2.a;
                yc.D_2 dispatcherScope = yc.E_2.b(dispatcher);
                deleteSuccessToast = new DeleteSuccessToast(context, null);
                yc.E_2.v(dispatcherScope, null, 0, deleteSuccessToast, 3);
                pauseScrollEffect = new PauseScrollEffect(store, null);
                // The two launches are independent; their order does not guarantee which finishes
                // first.
                yc.E_2.v(scope, null, 0, pauseScrollEffect, 3);
                return unit;
            }
        }
    }
}
