/*
 * Holds every argument of one ContentComposables.WheelPickerContent call and replays that call
 * each time it is invoked with a composer and an Integer, returning Unit.
 */
package app.wheel;

import picker.ContentComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import g0.v_2;

public final class ContentUpdater implements Function2 {
	public final M0.o_2 options;
	public final long green;
	public final int origin;
	public final int div;
	public final int blue;
	public final boolean enabled;
	public final Function1 flagsInt;
	public final SelectorOptions func;
	public final boolean flag;
	public final v_2 shape;
	/**
	 * Declared as gb.p_2 but only ever assigned an H0.d_2 by the constructor, which is why the
	 * cast back to H0.d_2 in invoke holds.
	 */
	public final gb.p_2 style;
	public final int updater;
	public final int size;

	public ContentUpdater(M0.o_2 options, long green, int origin, int div, int blue, boolean enabled, Function1 flagsInt, SelectorOptions func, boolean flag, v_2 shape, H0.d_2 style, int updater, int size) {
		this.options = options;
		this.green = green;
		this.origin = origin;
		this.div = div;
		this.blue = blue;
		this.enabled = enabled;
		this.flagsInt = flagsInt;
		this.func = func;
		this.flag = flag;
		this.shape = shape;
		this.style = style;
		this.updater = updater;
		this.size = size;
	}

	@Override
	public final Object invoke(Object composerArg, Object other) {
		z0.p_2 composer = (z0.p_2) composerArg;
		((Integer) other).intValue();
		// The Integer argument is only unboxed and then ignored. The stored updater gets its low
		// bit set before going through z0.d_2.b0, while size goes through z0.d_2.b0 without that
		// bit.
		int updater = z0.d_2.b0(this.updater | 1);
		int size = z0.d_2.b0(this.size);
		H0.d_2 style = (H0.d_2) this.style;
		ContentComposables.WheelPickerContent(this.options, this.green, this.origin, this.div, this.blue, this.enabled, this.flagsInt, this.func, this.flag, this.shape, style, composer, updater, size);
		return Unit.INSTANCE;
	}
}
