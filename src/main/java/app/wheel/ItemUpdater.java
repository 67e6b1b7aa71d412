/*
 * Replays one of two composable calls, chosen by kind. Constructor variant 0 stores
 * SelectorOptions for ContentComposables.Selector, and variant 1 stores a Function0 for
 * StringResources.ResourceButton. The shared value field holds whichever object the constructor
 * got, and invoke casts it back according to kind.
 */
package app.wheel;

import picker.ContentComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import labels.StringResources;

public final class ItemUpdater implements Function2 {
	public final int kind;
	public final M0.o_2 modifier;
	public final int flag;
	public final Object value;
	public final int changed;

	public ItemUpdater(M0.o_2 modifier, SelectorOptions options, int flag, int changed) {
		this.kind = 0;
		this.modifier = modifier;
		this.value = options;
		this.flag = flag;
		this.changed = changed;
	}

	public ItemUpdater(M0.o_2 modifier, int flag, Function0 action, int changed) {
		this.kind = 1;
		this.modifier = modifier;
		this.flag = flag;
		this.value = action;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composerArg, Object other) {
		z0.p_2 composer = (z0.p_2) composerArg;
		Integer changedArg = (Integer) other;
		// Any kind other than 0 falls to the default branch. In both branches changed has its low
		// bit set before going through z0.d_2.b0.
		switch (this.kind) {
			case 0:
				changedArg.intValue();
				ContentComposables.Selector(this.modifier, (SelectorOptions) this.value, this.flag, composer, z0.d_2.b0(this.changed | 1));
				return Unit.INSTANCE;

			default:
				changedArg.intValue();
				StringResources.ResourceButton(this.modifier, this.flag, (Function0) this.value, composer, z0.d_2.b0(this.changed | 1));
				return Unit.INSTANCE;
		}
	}
}
