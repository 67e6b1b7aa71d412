package app.gallery;

import drawer.DrawerStateHolder;
import event.LoadEventCoroutine;
import app.home.DelayedResetEffect;

/**
 * Click handler selecting one of three flag-driven tasks by index.
 */
public final class ActionFactory implements gb.a_2 {
    public final int index;
    public final yc.D_2 scope;
    public final DrawerStateHolder repository;
    public final z0.V_2 flag;

    public ActionFactory(yc.D_2 coroutineScope, DrawerStateHolder drawerStateHolder, z0.V_2 mutableState, int index) {
        this.index = index;
        this.scope = coroutineScope;
        this.repository = drawerStateHolder;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        Ta.C_2 unit = Ta.C_2.a;
        // 0 starts the loading task, 1 the delayed reset, any other value loads the event.
        switch (index) {
            case 0: {
                LoadingStateTask loadingStateTask = new LoadingStateTask(repository, flag, null);
                // Fire and forget in the caller's scope; the task is cancelled with that scope.
                yc.E_2.v(scope, null, 0, loadingStateTask, 3);
                return unit;
            }
            case 1: {
                DelayedResetEffect delayedResetEffect = new DelayedResetEffect(repository, flag, null);
                yc.E_2.v(scope, null, 0, delayedResetEffect, 3);
                return unit;
            }
            default: {
                LoadEventCoroutine loadEventCoroutine = new LoadEventCoroutine(repository, flag, null);
                yc.E_2.v(scope, null, 0, loadEventCoroutine, 3);
                return unit;
            }
        }
    }
}
