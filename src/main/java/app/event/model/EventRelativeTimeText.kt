/*
 * Builds a localized relative-time phrase for the event's expiry and completes the future with it
 * before returning. It picks an "ago" plural once the expiry second has passed and a "left" plural
 * while it is still ahead. The largest unit that applies wins: year, then 30-day month, then day,
 * then hour above 1, then minutes.
 */
package app.event.model

import android.content.Context
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import photography.event.photo.sharing.R

fun EventModel.relativeTime(context: Context, callback: CompletableFuture<String>) {
    val nowSeconds = System.currentTimeMillis() / 1000
    // At exactly the expiry second the event counts as not expired, so the "left" wording is used.
    val isEventExpired = nowSeconds > this.expiredTimeInterval
    val diffInMillis = abs(nowSeconds - this.expiredTimeInterval) * 1000
    val day = TimeUnit.MILLISECONDS.toDays(diffInMillis).toInt()
    val year = day.div(365)
    // Month is the day count divided by 30, so 45 days gives 1 month, while 400 days reaches the
    // year branch first.
    val month = day.div(30)
    val hour = TimeUnit.MILLISECONDS.toHours(diffInMillis).toInt()
    val min = TimeUnit.MILLISECONDS.toMinutes(diffInMillis).toInt()

    val text = when {
        year > 0 -> context.resources.getQuantityString(
            if (isEventExpired) R.plurals.yearago else R.plurals.yearleft,
            year,
            year
        )
        month > 0 -> context.resources.getQuantityString(
            if (isEventExpired) R.plurals.monthago else R.plurals.monthleft,
            month,
            month
        )
        day > 0 -> context.resources.getQuantityString(
            if (isEventExpired) R.plurals.dayago else R.plurals.dayleft,
            day,
            day
        )
        // A gap such as 75 minutes has hour 1, skips this branch and shows 75 minutes.
        hour > 1 -> context.resources.getQuantityString(
            if (isEventExpired) R.plurals.hourago else R.plurals.hourleft,
            hour,
            hour
        )
        min > 1 -> context.resources.getQuantityString(
            if (isEventExpired) R.plurals.minuteago else R.plurals.minuteleft,
            min,
            min
        )
        else -> context.resources.getQuantityString(
            if (isEventExpired) R.plurals.minuteago else R.plurals.minuteleft,
            min,
            min
        )
    }
    callback.complete(text)
}
