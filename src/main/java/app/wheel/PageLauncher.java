package app.wheel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import g0.v_2;

import kotlinx.coroutines.CoroutineScope;

import yc.E_2;

/**
 * Coroutine body that starts ScrollWheelCoroutine in the captured scope to move the pager to the
 * page at origin.
 */
public final class PageLauncher extends SuspendLambda implements Function2 {
	public final CoroutineScope scope;
	public final v_2 scrollerState;
	public final int origin;

	public PageLauncher(Dc.e_2 scope, v_2 pagerState, int selectedPage, Continuation continuation) {
		super(2, continuation);
		this.scope = scope;
		this.scrollerState = pagerState;
		this.origin = selectedPage;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		// scope is only ever assigned from a Dc.e_2 in the constructor, so the cast back holds.
		Dc.e_2 scope = (Dc.e_2) this.scope;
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
		// Rethrows a failure carried in result before launching.
		android.support.v4.media.session.b_2.l0(result);
		// Launches and returns at once without waiting for the scroll to finish; 3 is the
		// default-argument mask for the skipped parameters.
		E_2.v(this.scope, null, 0, new ScrollWheelCoroutine(this.scrollerState, this.origin, null), 3);
		return Unit.INSTANCE;
	}
}
