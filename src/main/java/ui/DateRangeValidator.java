/*
 * Date-picker rule that allows only days between a start date held in mutable state and a fixed
 * end date, both ends included, and only the years from the start's year to the end's.
 */
package ui;

import java.util.Calendar;
import java.util.Date;

import androidx.compose.material3.SelectableDates;

import androidx.compose.runtime.MutableState;

public final class DateRangeValidator implements SelectableDates {
    public final Date endDate;
    public final MutableState startDate;

    public DateRangeValidator(Date endDate, MutableState state) {
        this.endDate = endDate;
        this.startDate = state;
    }

    @Override
    public final boolean isSelectableDate(long millis) {
        Date date = new Date(millis);
        // The start is read on every call, so a changed state value takes effect at once; the
        // state must hold a Date.
        return date.compareTo((Date) startDate.getValue()) >= 0 && date.compareTo(endDate) <= 0;
    }

    @Override
    public final boolean isSelectableYear(int year) {
        Calendar cal = Calendar.getInstance();
        cal.setTime((Date) startDate.getValue());
        Calendar side = Calendar.getInstance();
        side.setTime(endDate);
        // Field 1 is Calendar.YEAR and both calendars use the default time zone, e.g. a start in
        // 2020 and an end in 2022 allow 2020 through 2022.
        return year >= cal.get(1) && year <= side.get(1);
    }
}
