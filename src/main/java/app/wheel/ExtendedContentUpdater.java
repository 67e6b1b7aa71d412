/*
 * Captures the arguments of one ContentComposables.WheelPicker call and replays that call,
 * returning Unit, each time it is invoked with a composer. The three trailing int fields are the
 * only values reworked before the call.
 */
package app.wheel;

import picker.ContentComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import g0.v_2;

public final class ExtendedContentUpdater implements Function2 {
	public final M0.o_2 green;
	public final long padding;
	public final int num;
	public final int sub;
	public final int count;
	public final boolean enabled;
	public final Function1 input;
	public final boolean selected;
	public final SelectorOptions options;
	public final v_2 shape;
	/**
	 * Stored as gb.p_2 but only ever assigned an H0.d_2 by the constructor, so the cast in invoke
	 * holds.
	 */
	public final gb.p_2 origin;
	public final int size;
	public final int flags;
	public final int flag;

	public ExtendedContentUpdater(M0.o_2 green, long padding, int num, int sub, int count, boolean enabled, Function1 input, boolean selected, SelectorOptions options, v_2 shape, H0.d_2 origin, int size, int flags, int flag) {
		this.green = green;
		this.padding = padding;
		this.num = num;
		this.sub = sub;
		this.count = count;
		this.enabled = enabled;
		this.input = input;
		this.selected = selected;
		this.options = options;
		this.shape = shape;
		this.origin = origin;
		this.size = size;
		this.flags = flags;
		this.flag = flag;
	}

	@Override
	public final Object invoke(Object composerArg, Object other) {
		z0.p_2 composer = (z0.p_2) composerArg;
		((Integer) other).intValue();
		// size gets its low bit set before z0.d_2.b0, flags goes through z0.d_2.b0 as is, and flag
		// is passed straight through. The Integer argument is unboxed but unused.
		int input = z0.d_2.b0(this.size | 1);
		int style = z0.d_2.b0(this.flags);
		int flag = this.flag;
		H0.d_2 size = (H0.d_2) this.origin;
		ContentComposables.WheelPicker(this.green, this.padding, this.num, this.sub, this.count, this.enabled, this.input, this.selected, this.options, this.shape, size, composer, input, style, flag);
		return Unit.INSTANCE;
	}
}
