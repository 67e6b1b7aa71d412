/*
 * Continuation frame for EventViewModel.loadUserData. When resumed, it records the value, flags
 * label with its sign bit and calls loadUserData again with itself. A COROUTINE_SUSPENDED marker
 * is passed straight through, and any other return value is wrapped in Ta.n_2.
 */
package app.event;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EventViewModel viewModel;

    public LoadViewModelContinuation(Continuation completion, EventViewModel eventViewModel) {
        super(completion);
        this.viewModel = eventViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        value = EventViewModel.loadUserData(this, this.viewModel);
        return (value == CoroutineSingletons.COROUTINE_SUSPENDED) ? value : new Ta.n_2(value);
    }
}
