package app.wheel;

import g0.v_2;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

/**
 * Reads pager values on demand; kind 0 and 1 return the two raw values from d, and any other kind
 * returns a scroll fraction.
 */
public final class PagerSizeProvider implements Function0 {
	public final int kind;
	public final v_2 origin;

	public PagerSizeProvider(v_2 pagerState, int kind) {
		this.kind = kind;
		this.origin = pagerState;
	}

	@Override
	public final Object invoke() {
		float fraction;
		switch (this.kind) {
			case 0:
				return this.origin.d.a();
			case 1:
				return this.origin.d.b();
			default:
				// Offset relative to the first visible item's size while at index 0, otherwise 1.
				v_2 pagerState = this.origin;
				if (!((Collection) pagerState.h().j).isEmpty()) {
					g0.o_2 pager = pagerState.d;
					if (pager.a() == 0) {
						int childComposables = ((g0.n_2) pagerState.h().j.get(0)).n;
						// Example: at page 0 with an offset of 40 and a first-item size of 200,
						// this returns 0.2. A size of 0 gives Infinity or NaN, not an exception.
						fraction = (float) pager.b() / (float) childComposables;
						return fraction;
					}
				}

				// The fraction is 1 when no item is visible or the current page is not 0.
				fraction = 1.0F;
				return fraction;
		}
	}
}
