/*
 * Computes one derived value from two Compose states, picked by variant: an upload status for the
 * suggest screen, a background choice from an event's duration, or an event time formatted as a
 * date or as a clock time. Invoked with no arguments, it reads dateState and sourceState afresh on
 * each call. Variant 1 also writes false into dateState, so that variant is not a pure read.
 */
package app.ads

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.event.model.EventModel
import app.gallery.DetailEventState
import app.imagepicker.ImagePickerState
import photography.event.photo.sharing.core.utils.InstantBackgroundDetail
import photography.suggest.ui.SuggestState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFormatter(
    private val variant: Int,
    private val dateState: MutableState<Any?>,
    sourceState: MutableState<Any?>
) : Function0<Any?> {
    /**
     * Kept read-only; only dateState is ever written.
     */
    private val sourceState: State<Any?> = sourceState

    /**
     * Takes its states in the opposite order from the primary constructor and always builds
     * variant 1.
     */
    constructor(sourceState: MutableState<Any?>, dateState: MutableState<Any?>) : this(1, dateState, sourceState)

    override fun invoke(): Any? {
        return when (variant) {
            0 -> {
                // An empty list wins over every upload flag; a successful upload then outranks one
                // still in progress, and uploadSuccess must be exactly true, so any other value
                // falls through to the isUploading check.
                if ((dateState.value as List<*>).isEmpty()) {
                    SuggestState.Empty
                } else {
                    if ((sourceState.value as ImagePickerState).uploadSuccess == true) {
                        SuggestState.Success
                    } else {
                        if ((sourceState.value as ImagePickerState).isUploading) {
                            SuggestState.Uploading
                        } else {
                            SuggestState.Default
                        }
                    }
                }
            }
            1 -> {
                // The gap between expiry and creation picks the background: 0..300 gives Instant1,
                // 301..28800 Instant2, 28801..604800 Instant3, 604801..777600 Instant4, and
                // anything larger or negative Instant5; a gap of 3600 gives Instant2.
                val timeCycle = (sourceState.value as DetailEventState).event.expiredTimeInterval -
                        (sourceState.value as DetailEventState).event.createdTimeInterval
                dateState.value = false
                if (timeCycle in 0L..300L) {
                    InstantBackgroundDetail.Instant1
                } else {
                    if (timeCycle in 301L..28800L) {
                        InstantBackgroundDetail.Instant2
                    } else {
                        if (timeCycle in 28801L..604800L) {
                            InstantBackgroundDetail.Instant3
                        } else {
                            if (timeCycle in 604801L..777600L) {
                                InstantBackgroundDetail.Instant4
                            } else {
                                InstantBackgroundDetail.Instant5
                            }
                        }
                    }
                }
            }
            2 -> {
                // A Long in dateState takes precedence over the event's expiry, and with neither
                // present the time is 0, which formats as the epoch start.
                var timeCycle = dateState.value as Long?
                    ?: (sourceState.value as EventModel?)?.expiredTimeInterval
                    ?: 0L
                // A 10-digit timestamp is in seconds
                if (timeCycle.toString().length == 10) {
                    // Only exactly ten characters trigger scaling, so a 13-digit millisecond value
                    // passes unchanged, while a 9-digit value in seconds would be read as
                    // milliseconds.
                    timeCycle = timeCycle * 1000
                }
                val date = Date(timeCycle)
                // A fresh MutableState is returned on every call; the pattern gives abbreviated
                // month, day and four-digit year, with US month names and the device's default
                // time zone.
                mutableStateOf(SimpleDateFormat("MMM d, yyyy", Locale.US).format(date))
            }
            3 -> {
                var timeCycle = dateState.value as Long?
                    ?: (sourceState.value as EventModel?)?.expiredTimeInterval
                    ?: 0L
                // A 10-digit timestamp is in seconds
                if (timeCycle.toString().length == 10) {
                    timeCycle = timeCycle * 1000
                }
                val date = Date(timeCycle)
                // Same input rules as variant 2, but formatted as a 12-hour clock time with an
                // AM/PM marker.
                mutableStateOf(SimpleDateFormat("h:mm a", Locale.US).format(date))
            }
            4 -> {
                // Unlike variants 2 and 3 there is no zero fallback: when dateState is null,
                // sourceState must hold a non-null EventModel or the cast throws.
                var timePointSec = dateState.value as Long?
                    ?: (sourceState.value as EventModel).expiredTimeInterval
                // A 10-digit timestamp is in seconds
                if (timePointSec.toString().length == 10) {
                    timePointSec = timePointSec * 1000
                }
                val date = Date(timePointSec)
                mutableStateOf(SimpleDateFormat("MMM d, yyyy", Locale.US).format(date))
            }
            else -> {
                // Every variant from 5 up, or negative, formats the clock time using the variant 4
                // input rules.
                var timePointSec = dateState.value as Long?
                    ?: (sourceState.value as EventModel).expiredTimeInterval
                // A 10-digit timestamp is in seconds
                if (timePointSec.toString().length == 10) {
                    timePointSec = timePointSec * 1000
                }
                val date = Date(timePointSec)
                mutableStateOf(SimpleDateFormat("h:mm a", Locale.US).format(date))
            }
        }
    }
}
