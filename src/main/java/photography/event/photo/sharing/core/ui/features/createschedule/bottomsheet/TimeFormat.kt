/*
 * Choice between 12-hour and 24-hour time, each held as an int and serialized through
 * TimeFormatSerializer. @Keep keeps it through code shrinking.
 */
package photography.event.photo.sharing.core.ui.features.createschedule.bottomsheet

import androidx.annotation.Keep
import ui.TimeFormatSerializer
import kotlinx.serialization.Serializable

@Keep
@Serializable(with = TimeFormatSerializer::class)
enum class TimeFormat (val value: Int){
    CLOCK_12H(0),
    CLOCK_24H(1),
    ;
    companion object
}
