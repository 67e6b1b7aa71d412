package app.gallery

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.runtime.MutableState
import java.util.Calendar

// The date and time chips' pickers (GalleryContent), written from their callers: pickerState is
// true while the dialog shows; the picked moment goes to onClick in epoch milliseconds.

fun showDatePicker(context: Context, pickerState: MutableState<Boolean>, onClick: (Long) -> Unit) {
    // The calendar starts at the current moment, so the dialog opens on today's date.
    val calendar = Calendar.getInstance()
    // This is set before the dialog shows. The dismiss listener clears it whether a date was
    // picked or the dialog was cancelled.
    pickerState.value = true
    // Only year, month and day are set, so the picked date keeps this calendar's time of day. The
    // month is zero-based, as in Calendar.
    DatePickerDialog(context, { _, year, month, day ->
        calendar.set(year, month, day)
        onClick(calendar.timeInMillis)
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        .apply { setOnDismissListener { pickerState.value = false } }.show()
}

fun showTimePicker(context: Context, pickerState: MutableState<Boolean>, onClick: (Long) -> Unit) {
    val calendar = Calendar.getInstance()
    pickerState.value = true
    // Only hour and minute change, so the result keeps the day, seconds and milliseconds of the
    // calendar's creation. The false argument shows a 12-hour clock.
    TimePickerDialog(context, { _, hour, minute ->
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        onClick(calendar.timeInMillis)
    }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false)
        .apply { setOnDismissListener { pickerState.value = false } }.show()
}
