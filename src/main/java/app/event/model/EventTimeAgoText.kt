/*
 * Formats the distance between now and the event's expiry as an "ago" plural in the largest unit
 * that applies, and completes the future with it before returning.
 */
package app.event.model

import android.content.Context
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import photography.event.photo.sharing.R

fun EventModel.timeAgo(context: Context, callback: CompletableFuture<String>) {
    // Because of abs, an expiry still in the future also produces an "ago" phrase with the same
    // number.
    val diffInMillis = abs(System.currentTimeMillis() / 1000 - this.expiredTimeInterval) * 1000
    val day = TimeUnit.MILLISECONDS.toDays(diffInMillis).toInt()
    val year = day.div(365)
    val month = day.div(30)
    val hour = TimeUnit.MILLISECONDS.toHours(diffInMillis).toInt()
    val min = TimeUnit.MILLISECONDS.toMinutes(diffInMillis).toInt()

    val text = when {
        year > 0 -> context.resources.getQuantityString(R.plurals.yearago, year, year)
        month > 0 -> context.resources.getQuantityString(R.plurals.monthago, month, month)
        day > 0 -> context.resources.getQuantityString(R.plurals.dayago, day, day)
        hour > 1 -> context.resources.getQuantityString(R.plurals.hourago, hour, hour)
        // Gaps of 0 or 1 minute reach the fallback, which uses the same minute resource.
        min > 1 -> context.resources.getQuantityString(R.plurals.minuteago, min, min)
        else -> context.resources.getQuantityString(R.plurals.minuteago, min, min)
    }
    callback.complete(text)
}
