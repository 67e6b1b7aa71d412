package app.wheel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import g0.v_2;

import kotlinx.coroutines.CoroutineScope;

import log.Logger2;

import logging.Logger;

import yc.E_2;

/**
 * Once scrolling settles, works out the centred index from the first visible item, reports it
 * through onIndexChange and snaps the pager to it.
 */
public final class PageScrollSync extends SuspendLambda implements Function2 {
	public final boolean finished;
	public final v_2 pagerState;
	public final long velocity;
	public final boolean useVelocity;
	public final int from;
	public final int to;
	public final int total;
	public final int shift;
	public final Function1 onIndexChange;
	public final CoroutineScope scope;

	public PageScrollSync(boolean finished, v_2 pagerState, long velocity, boolean useVelocity, int from, int to, int total, int shift, Function1 onIndexChange, Dc.e_2 scope, Continuation completion) {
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
		boolean isFinished = this.finished;
		Dc.e_2 scope = (Dc.e_2) this.scope;
		v_2 pagerSize = this.pagerState;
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
		android.support.v4.media.session.b_2.l0(result);
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Does nothing while finished is true.
		if (!this.finished) {
			float extent = G1.g_2.a(this.velocity);
			v_2 pagerSize = this.pagerState;
			List visibleItems = pagerSize.h().j;
			int index = 0;
			// With no visible item the index stays 0 and the 30% check is skipped.
			g0.n_2 visibleItem = (g0.n_2) Ua.o_2.Q0(visibleItems);
			if (visibleItem != null) {
				index = visibleItem.a;
			}

			// Move on to the next item once the first one is scrolled past 30% of the extent.
			if (visibleItem != null) {
				int offset = visibleItem.m;
				// Example: with an extent of 100 the item moves on at an offset of -30 or less; an
				// offset of exactly 0 never moves on.
				if (offset != 0 && offset <= -extent * 3 / 10) {
					++index;
				}
			}

			Logger logger = Logger2.INSTANCE;
			Object[] messages = new Object[]{"Calculated index: " + index};
			logger.getClass();
			Logger.log(messages);
			// Maps the pager position back into a range. Example: from 5, index 3 and to 6 give 8
			// % 6 = 2 on the velocity path.
			int targetIndex = this.useVelocity ? (this.from + index) % this.to : (this.from + index) % this.total - this.shift;
			Integer boxedIndex;
			// The result is clamped to 0..to-1, because subtracting shift can make it negative.
			if (targetIndex < 0) {
				boxedIndex = new Integer(0);
			} else if (targetIndex >= this.to) {
				boxedIndex = new Integer(this.to - 1);
			} else {
				boxedIndex = new Integer(targetIndex);
			}

			Function1 listener = this.onIndexChange;
			listener.invoke(boxedIndex);
			// The snap is skipped when the pager reports 0 here; the listener above is still told
			// the clamped index.
			if (pagerSize.d.c.e() != 0) {
				// Scrolls to the raw index, not the clamped value sent to the listener.
				E_2.v(this.scope, null, 0, new ScrollToIndexCoroutine(pagerSize, index, null), 3);
			}
			return Unit.INSTANCE;
		}
		return Unit.INSTANCE;
	}
}
