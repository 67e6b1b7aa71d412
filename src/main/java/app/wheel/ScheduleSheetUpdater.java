/*
 * Holds the arguments of one EventTransport.TimePicker call and replays that call on each invoke
 * with the supplied composer, returning Unit.
 */
package app.wheel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import photography.event.photo.sharing.core.ui.features.createschedule.bottomsheet.TimeFormat;

import schedule.EventTransport;

public final class ScheduleSheetUpdater implements Function2 {
	public final int id;
	public final boolean enabled;
	public final TimeFormat timeFormat;
	public final Time time;
	public final int minute;
	public final gb.o_2 onTimeChange;
	public final boolean visible;
	public final int update;
	public final int updater;

	/**
	 * The fields are stored in the order TimePicker takes them, apart from the composer, which
	 * invoke supplies.
	 */
	public ScheduleSheetUpdater(int id, boolean enabled, TimeFormat timeFormat, Time time, int minute, gb.o_2 onTimeChange, boolean visible, int update, int updater) {
		this.id = id;
		this.enabled = enabled;
		this.timeFormat = timeFormat;
		this.time = time;
		this.minute = minute;
		this.onTimeChange = onTimeChange;
		this.visible = visible;
		this.update = update;
		this.updater = updater;
	}

	@Override
	public final Object invoke(Object composerArg, Object other) {
		z0.p_2 composer = (z0.p_2) composerArg;
		((Integer) other).intValue();
		// Only update gets its low bit set and goes through z0.d_2.b0. updater is passed untouched
		// as the last argument, and the Integer argument is unboxed but unused.
		int updater = z0.d_2.b0(this.update | 1);
		EventTransport.TimePicker(this.id, this.enabled, this.timeFormat, this.time, this.minute, this.onTimeChange, this.visible, composer, updater, this.updater);
		return Unit.INSTANCE;
	}
}
