/*
 * Runs a stored callback together with a context-based step chosen by an integer kind. Kind 0
 * invokes the callback first and then starts ContextCoroutine on an IO-dispatched scope. Every
 * other kind calls ColorFactory.prepare on the context first and then invokes the callback. Both
 * paths return Unit.
 */
package app.ads;

import android.content.Context;

import app.color.ColorFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ContextAction implements Function0 {
    public final int kind;
    public final Context context;
    public final Function0 callback;

    public ContextAction(Context context, Function0 function0, int i) {
        this.kind = i;
        this.context = context;
        this.callback = function0;
    }

    /**
     * Shortcut for kind 0, the branch that also starts ContextCoroutine; parameter order differs
     * from the three-argument constructor.
     */
    public ContextAction(Function0 function0, Context context) {
        this.kind = 0;
        this.callback = function0;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.callback;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                function0.invoke();
                Dispatchers dispatcherProvider = Dispatchers.INSTANCE;
                // A new scope is built on each call and not stored, so each invoke starts a
                // coroutine that no field of this class can reach afterwards.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContextCoroutine(context, null));
                return unit;
            case 1:
                ColorFactory.prepare(context);
                function0.invoke();
                return unit;
            default:
                ColorFactory.prepare(context);
                function0.invoke();
                return unit;
        }
    }
}
