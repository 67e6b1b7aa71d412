/*
 * Replays one of two composable calls, picked by kind. Variant 0 keeps a modifier for
 * NullableStringSerializer.ToggleContent, and variant 1 keeps an Integer for
 * StringResources.ResourceText. Both are stored in value and cast back in invoke.
 */
package app.wheel;

import app.readconsistency.NullableStringSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import labels.StringResources;

public final class ParamUpdater implements Function2 {
	public final int kind;
	public final int index;
	public final Object value;
	public final boolean flag;
	public final int flags;

	public ParamUpdater(M0.o_2 modifier, boolean flag, int index, int flags) {
		this.kind = 0;
		this.value = modifier;
		this.flag = flag;
		this.index = index;
		this.flags = flags;
	}

	public ParamUpdater(int index, Integer value, boolean flag, int flags) {
		this.kind = 1;
		this.index = index;
		this.value = value;
		this.flag = flag;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composerArg, Object other) {
		z0.p_2 composer = (z0.p_2) composerArg;
		((Integer) other).intValue();
		switch (this.kind) {
			case 0:
				// In both branches flags has its low bit set before going through z0.d_2.b0. index
				// is passed third to ToggleContent but first to ResourceText.
				NullableStringSerializer.ToggleContent((M0.o_2) this.value, this.flag, this.index, composer, z0.d_2.b0(this.flags | 1));
				return Unit.INSTANCE;

			default:
				StringResources.ResourceText(this.index, (Integer) this.value, this.flag, composer, z0.d_2.b0(this.flags | 1));
				return Unit.INSTANCE;
		}
	}
}
