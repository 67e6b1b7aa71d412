/*
 * Reports the time held in a Compose MutableState to a three-argument callback from inside a
 * coroutine. create builds each run as a fresh copy with the same callback and state.
 * invokeSuspend reads the Time value and passes its hour, minute and format to onTimeChange
 * without ever suspending.
 */
package app.wheel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function3;

public final class IndexLogger extends SuspendLambda implements Function2<Object, Object, Object> {
	public final Function3 onTimeChange;
	public final MutableState timeState;

	public IndexLogger(Function3 onTimeChange, MutableState timeState, Continuation completion) {
		super(2, completion);
		this.onTimeChange = onTimeChange;
		this.timeState = timeState;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new IndexLogger(this.onTimeChange, this.timeState, completion);
	}

	/**
	 * Builds a new instance bound to the given continuation and runs its body at once. The result
	 * of invokeSuspend is dropped and Unit is returned.
	 */
	@Override
	public final Object invoke(Object p1, Object p2) {
		((IndexLogger) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the resumed result carries a failure, before any state is read.
		kotlin.ResultKt.throwOnFailure(result);
		State observableState = this.timeState;
		int hour = ((Time) observableState.getValue()).getHour();
		Integer boxedHour = new Integer(hour);
		int minute = ((Time) observableState.getValue()).getMinute();
		Integer boxedMinute = new Integer(minute);
		String format = ((Time) observableState.getValue()).getFormat();
		this.onTimeChange.invoke(boxedHour, boxedMinute, format);
		return Unit.INSTANCE;
	}
}
