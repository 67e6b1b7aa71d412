/*
 * Accepts dates and years that fall between a lower bound read from mutable state and a fixed
 * upper bound, with both ends included.
 */
package app.ads;

import java.util.Calendar;
import java.util.Date;

import material.DateFilter;
import runtime.MutableState;

public final class DateRangeFilter implements DateFilter {
    public final Date maxDate;
    public final MutableState minDate;

    public DateRangeFilter(Date maxDate, MutableState minDate) {
        this.maxDate = maxDate;
        this.minDate = minDate;
    }

    /**
     * The lower bound is read on every call, so a change to minDate applies at once. A date equal
     * to either bound passes because compareTo gives 0.
     */
    @Override
    public final boolean isDateInRange(long j) {
        Date date = new Date(j);
        return date.compareTo((Date) this.minDate.getValue()) >= 0 && date.compareTo(this.maxDate) <= 0;
    }

    /**
     * Compares calendar years only (field 1 is YEAR), so a year passes even when just part of it
     * lies between the bounds.
     */
    @Override
    public final boolean isYearInRange(int i) {
        int i2;
        Calendar instance = Calendar.getInstance();
        instance.setTime((Date) this.minDate.getValue());
        Calendar instance2 = Calendar.getInstance();
        instance2.setTime(this.maxDate);
        int i3 = instance.get(1);
        boolean z = false;
        if (i >= i3 && i <= (i2 = instance2.get(1))) {
            z = true;
        }
        return z;
    }
}
