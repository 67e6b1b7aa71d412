/*
 * Function2 that calls ColorFactory.EventScreen again with the given composer and the captured
 * title, times, capacity, event data and submit callback.
 */
package app.event;

import app.common.EventData;
import app.screen.ColorFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
        public final int $$changed;
        public final int $$default;
        public final int $capacity;
        public final int $endTime;
        public final EventData $eventData;
        public final Function0 $onSubmit;
        public final int $startTime;
        public final String $title;

        public ScreenContent(String string, int i2, int i3, int i4, EventData eventData, Function0 function0, int i5, int i7) {
            this.$title = string;
            this.$startTime = i2;
            this.$endTime = i3;
            this.$capacity = i4;
            this.$eventData = eventData;
            this.$onSubmit = function0;
            this.$$changed = i5;
            this.$$default = i7;
        }

        @Override
        public Object invoke(Object object, Object object2) {
            // The first argument must be a z0.p_2 and the second an Integer, or the casts fail.
            z0.p_2 composer = (z0.p_2) object;
            ((Integer) object2).intValue();
            // The flags passed on come from $$changed with bit 0 set, run through z0.d_2.b0.
            // $$default is passed on unchanged.
            int n = z0.d_2.b0(this.$$changed | 1);
            ColorFactory.EventScreen(this.$title, this.$startTime, this.$endTime, this.$capacity, this.$eventData, this.$onSubmit, composer, n, this.$$default);
            return Unit.INSTANCE;
        }
    }
