package app.wheel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import z0.P0_2;
import z0.V_2;

/**
 * Coroutine body that reports the current hour, minute and format from timeState to onTimeChange.
 */
public final class IndexLogger extends SuspendLambda implements Function2 {
	public final gb.o_2 onTimeChange;
	public final V_2 timeState;

	public IndexLogger(gb.o_2 onTimeChange, V_2 timeState, Continuation completion) {
		super(2, completion);
		this.onTimeChange = onTimeChange;
		this.timeState = timeState;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		// Each run starts from a new instance, so the captured callback and state are shared and
		// no progress is stored.
		return new IndexLogger(this.onTimeChange, this.timeState, completion);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		((IndexLogger) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows a failure carried in result before any work is done.
		android.support.v4.media.session.b_2.l0(result);
		P0_2 observableState = this.timeState;
		// The state is read three times; if it changes between reads, the values sent may come
		// from different Time snapshots.
		int hour = ((Time) observableState.getValue()).hour;
		Integer boxedHour = new Integer(hour);
		int minute = ((Time) observableState.getValue()).minute;
		Integer boxedMinute = new Integer(minute);
		String format = ((Time) observableState.getValue()).format;
		this.onTimeChange.e(boxedHour, boxedMinute, format);
		return Unit.INSTANCE;
	}
}
