/*
 * Turns the gap between now and the event's expiry second into a localized count in the largest
 * unit that applies, and completes the given future with that text before returning.
 */
package app.event.model

import android.content.Context
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import photography.event.photo.sharing.R

fun EventModel.elapsedTime(context: Context, callback: CompletableFuture<String>) {
    // expiredTimeInterval is compared with the current time in whole seconds. abs makes past and
    // future gaps alike, and the result is scaled back to milliseconds for TimeUnit.
    val diffInMillis = abs(System.currentTimeMillis() / 1000 - this.expiredTimeInterval) * 1000
    val day = TimeUnit.MILLISECONDS.toDays(diffInMillis).toInt()
    val year = day.div(365)
    val month = day.div(30)
    val hour = TimeUnit.MILLISECONDS.toHours(diffInMillis).toInt()
    val min = TimeUnit.MILLISECONDS.toMinutes(diffInMillis).toInt()

    val text = when {
        year > 0 -> context.resources.getQuantityString(R.plurals.year, year, year)
        month > 0 -> context.resources.getQuantityString(R.plurals.monthElapsed, month, month)
        day > 0 -> context.resources.getQuantityString(R.plurals.dayElapsed, day, day)
        // The hour must exceed 1, so a 90-minute gap gives hour 1 and falls through to the minute
        // branch as "90".
        hour > 1 -> context.resources.getQuantityString(R.plurals.hourElapsed, hour, hour)
        min > 1 -> context.resources.getQuantityString(R.plurals.minuteElapsed, min, min)
        else -> context.resources.getQuantityString(R.plurals.minuteElapsed, min, min)
    }
    callback.complete(text)
}
