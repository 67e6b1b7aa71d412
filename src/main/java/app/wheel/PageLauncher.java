/*
 * Starts a wheel scroll as a separate coroutine. create builds each run afresh with the captured
 * scope, list state and target. invokeSuspend launches ScrollWheelCoroutineKt.scrollWheel in the
 * stored scope, not in the one passed to invoke, and returns Unit without waiting for the scroll.
 */
package app.wheel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListState;

import kotlinx.coroutines.CoroutineScope;


public final class PageLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
	public final CoroutineScope scope;
	public final LazyListState scrollerState;
	public final int origin;

	/**
	 * pagerState and selectedPage are kept as scrollerState and origin, and origin is the target
	 * later handed to scrollWheel.
	 */
	public PageLauncher(CoroutineScope scope, LazyListState pagerState, int selectedPage, Continuation continuation) {
		super(2, continuation);
		this.scope = scope;
		this.scrollerState = pagerState;
		this.origin = selectedPage;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		CoroutineScope scope = this.scope;
		PageLauncher launcher = new PageLauncher(scope, this.scrollerState, this.origin, completion);
		return launcher;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		((PageLauncher) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(result);
		// The coroutine is launched with an empty context and the default start, so the scroll is
		// scheduled at once. Its job belongs to the stored scope rather than to this coroutine.
		kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, c) -> ScrollWheelCoroutineKt.scrollWheel(this.scrollerState, this.origin, c));
		return Unit.INSTANCE;
	}
}
