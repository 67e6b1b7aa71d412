/*
 * Builds a no-argument callback that reports a save or a delete, chosen by the index fixed at
 * construction. It shows a success toast in a fresh main-dispatcher scope, then launches a task on
 * the caller's scope that works on the given SheetState. Both launches are fire-and-forget, so the
 * callback returns Unit before either of them finishes.
 */
package app.gallery;

import android.content.Context;
import androidx.compose.material3.SheetState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class LaunchActionFactory implements Function0<Object> {
    public final int index;
    public final CoroutineScope scope;
    public final SheetState store;
    public final Context context;

    public LaunchActionFactory(CoroutineScope coroutineScope, Context context, SheetState sheetState, int index) {
        this.index = index;
        this.scope = coroutineScope;
        this.context = context;
        this.store = sheetState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        DeleteImageTask pauseScrollEffect;
        DeleteSuccessToast deleteSuccessToast;
        SaveImageTask hideSheetCoroutine;
        SaveSuccessToast saveSuccessToast;
        // Index 0 takes the save path (SaveSuccessToast, then SaveImageTask). Every other index,
        // for example 1 or 7, takes the delete path (DeleteSuccessToast, then DeleteImageTask).
        switch (index) {
            case 0: {
                MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
                // The toast runs in a separate scope so it is not tied to the caller's scope;
                // the main dispatcher is a Looper thread, as Toast needs.
                CoroutineScope dispatcherScope = CoroutineScopeKt.CoroutineScope(dispatcher);
                saveSuccessToast = new SaveSuccessToast(context, null);
                BuildersKt.launch(dispatcherScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, saveSuccessToast);
                // The sheet task is launched in the caller's scope, so unlike the toast it is
                // cancelled when that scope is cancelled.
                hideSheetCoroutine = new SaveImageTask(store);
                SaveImageTask hide = hideSheetCoroutine;
                // The lambda ignores its scope argument and passes only the continuation to run.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> hide.run(c));
                return unit;
            }
            default: {
                MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
                // The delete toast gets its own main-thread scope in the same way as the save
                // toast.
                CoroutineScope dispatcherScope = CoroutineScopeKt.CoroutineScope(dispatcher);
                deleteSuccessToast = new DeleteSuccessToast(context, null);
                BuildersKt.launch(dispatcherScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, deleteSuccessToast);
                pauseScrollEffect = new DeleteImageTask(store);
                DeleteImageTask hide = pauseScrollEffect;
                // As on the save path, only the continuation reaches run, and the launch is tied
                // to the caller's scope.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> hide.run(c));
                return unit;
            }
        }
    }
}
