/*
 * Supplies one reading of a LazyListState, chosen by kind. Kind 0 gives the first visible index as
 * an Integer, kind 1 gives the first visible scroll offset as an Integer, and any other kind gives
 * a Float fraction. Callers must cast the result to the type that matches their kind.
 */
package app.wheel;

import androidx.compose.foundation.lazy.LazyListState;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

public final class PagerSizeProvider implements Function0 {
	public final int kind;
	public final LazyListState origin;

	public PagerSizeProvider(LazyListState pagerState, int kind) {
		this.kind = kind;
		this.origin = pagerState;
	}

	@Override
	public final Object invoke() {
		float fraction;
		switch (this.kind) {
			case 0:
				return this.origin.getFirstVisibleItemIndex();
			case 1:
				return this.origin.getFirstVisibleItemScrollOffset();
			default:
				// Offset relative to the first visible item's size while at index 0, otherwise 1.
				LazyListState pagerState = this.origin;
				if (!pagerState.getLayoutInfo().getVisibleItemsInfo().isEmpty()) {
										if (pagerState.getFirstVisibleItemIndex() == 0) {
						int childComposables = pagerState.getLayoutInfo().getVisibleItemsInfo().get(0).getSize();
						// With an offset of 30 and an item size of 120, this gives 0.25.
						fraction = (float) pagerState.getFirstVisibleItemScrollOffset() / (float) childComposables;
						return fraction;
					}
				}

				fraction = 1.0F;
				return fraction;
		}
	}
}
