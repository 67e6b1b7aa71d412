/*
 * Event kinds, schedule or instant, encoded through EventTypeSerializer instead of the default
 * enum encoding.
 */
package photography.event.photo.sharing.data

import app.event.model.EventTypeSerializer
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = EventTypeSerializer::class)
@Keep
enum class EventType {
    schedule,
    instant;
    companion object
}
