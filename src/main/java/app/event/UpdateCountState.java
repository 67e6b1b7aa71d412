/*
 * Coroutine body that writes a count into the event view model's current state through the state's
 * static copy, then hands the result to processEvent. The state is read when the body runs, so
 * changes made after the job was created stay in the copy.
 */
package app.event;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class UpdateCountState extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Goes into the seventh field slot of the copy, after the six null slots, and is passed
     * through with no range check.
     */
    public final int count;

    public final EventViewModel viewModel;

    public UpdateCountState(EventViewModel viewModel, int count, Continuation continuation) {
        super(2, continuation);

        this.viewModel = viewModel;
        this.count = count;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new UpdateCountState(viewModel, count, continuation);
    }

    @Override
    public Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        return ((UpdateCountState) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before the view model is touched.
        ResultKt.throwOnFailure(result);
        // the last argument marks which fields keep their current value
        viewModel.processEvent(UpdateEventState.copy((UpdateEventState) viewModel.contentFlow.getValue(),
                null, null, null, null, null,
                null,
                count,
                null, null, null, false, null, null, null, null, null, 131007));
        return Unit.INSTANCE;
    }
}
