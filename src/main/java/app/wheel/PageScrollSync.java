/*
 * Works out which wheel item the list has settled on, reports it through onIndexChange and snaps
 * the list onto it. When finished is false, invokeSuspend takes the first visible item and steps
 * forward one if that item is scrolled far enough. It then maps the list index to a value index,
 * clamps it, calls the listener and, if the list is still offset, launches scrollToIndex in the
 * stored scope. When finished is true, nothing happens.
 */
package app.wheel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import kotlinx.coroutines.CoroutineScope;


import timber.log.Timber;


public final class PageScrollSync extends SuspendLambda implements Function2<Object, Object, Object> {
	public final boolean finished;
	public final LazyListState pagerState;
	public final long velocity;
	public final boolean useVelocity;
	public final int from;
	public final int to;
	public final int total;
	public final int shift;
	public final Function1 onIndexChange;
	public final CoroutineScope scope;

	public PageScrollSync(boolean finished, LazyListState pagerState, long velocity, boolean useVelocity, int from, int to, int total, int shift, Function1 onIndexChange, CoroutineScope scope, Continuation completion) {
		super(2, completion);
		this.finished = finished;
		this.pagerState = pagerState;
		this.velocity = velocity;
		this.useVelocity = useVelocity;
		this.from = from;
		this.to = to;
		this.total = total;
		this.shift = shift;
		this.onIndexChange = onIndexChange;
		this.scope = scope;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		// Copies every captured field into a new instance bound to the given completion; the value
		// argument is ignored.
		boolean isFinished = this.finished;
		CoroutineScope scope = this.scope;
		LazyListState pagerSize = this.pagerState;
		long velocity = this.velocity;
		boolean useVelocity = this.useVelocity;
		int from = this.from;
		int to = this.to;
		int total = this.total;
		int shift = this.shift;
		Function1 onIndexChange = this.onIndexChange;
		PageScrollSync sync = new PageScrollSync(isFinished, pagerSize, velocity, useVelocity, from, to, total, shift, onIndexChange, scope, completion);
		return sync;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		((PageScrollSync) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		if (!this.finished) {
			// The item size is a DpSize; its height is the low 32 bits.
			float extent = Float.intBitsToFloat((int) this.velocity);
			LazyListState pagerSize = this.pagerState;
			List visibleItems = pagerSize.getLayoutInfo().getVisibleItemsInfo();
			int index = 0;
			LazyListItemInfo visibleItem = (LazyListItemInfo) kotlin.collections.CollectionsKt.firstOrNull(visibleItems);
			if (visibleItem != null) {
				index = visibleItem.getIndex();
			}

			// Move on to the next item once the first one is scrolled past 30% of the extent.
			if (visibleItem != null) {
				int offset = visibleItem.getOffset();
				// The offset turns negative once the item is scrolled past its start. With an
				// extent of 100, an offset of -35 is at most -30, so index advances, while -20
				// does not. An offset of 0 never advances.
				if (offset != 0 && offset <= -extent * 3 / 10) {
					++index;
				}
			}

			Timber.d("Calculated index: " + index);
			// With useVelocity, from 5, index 8 and to 12, the result is 13 % 12 = 1. Otherwise,
			// with total 14 and shift 2, the result is 13 % 14 - 2 = 11. to must be nonzero in the
			// first branch and total in the second, or % throws ArithmeticException.
			int targetIndex = this.useVelocity ? (this.from + index) % this.to : (this.from + index) % this.total - this.shift;
			Integer boxedIndex;
			// Clamps the result into the range 0 to to - 1, which also catches a negative result
			// caused by shift or by a negative sum.
			if (targetIndex < 0) {
				boxedIndex = new Integer(0);
			} else if (targetIndex >= this.to) {
				boxedIndex = new Integer(this.to - 1);
			} else {
				boxedIndex = new Integer(targetIndex);
			}

			Function1 listener = this.onIndexChange;
			listener.invoke(boxedIndex);
			// The listener gets the value before the snap starts. The scroll target is the list
			// index, not the clamped value, and it is copied into a final local so the lambda can
			// capture it.
			if (pagerSize.getFirstVisibleItemScrollOffset() != 0) {
				final int target = index;
				kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, c) -> ScrollToIndexCoroutineKt.scrollToIndex(pagerSize, target, c));
			}
			return Unit.INSTANCE;
		}
		return Unit.INSTANCE;
	}
}
