/*
 * Sends an UpdateEvent for the current event, passing true as the second argument only when the
 * event type is instant.
 */
package app.premium

import androidx.compose.runtime.MutableState
import base.EventSender
import base.UpdateEvent
import photography.event.photo.sharing.data.EventType

class ShareEventJob(
    private val label: MutableState<FilterState>,
) {
    suspend fun run() {
        EventSender.send(UpdateEvent(
            label.value.event,
            label.value.event.type == EventType.instant))
    }
}
