/*
 * Same body as ShareEventJob: sends an UpdateEvent for the current event whose second argument is
 * true only for instant-type events.
 */
package app.premium

import androidx.compose.runtime.MutableState
import base.EventSender
import base.UpdateEvent
import photography.event.photo.sharing.data.EventType

class SubmitEventJob(
    private val label: MutableState<FilterState>,
) {
    suspend fun run() {
        EventSender.send(UpdateEvent(
            label.value.event,
            label.value.event.type == EventType.instant))
    }
}
