/*
 * Sends an UpdateEvent for the event in the current FilterState, always with false as its second
 * argument.
 */
package app.premium

import androidx.compose.runtime.MutableState
import base.EventSender
import base.UpdateEvent

class ReloadPhotosJob(
    private val label: MutableState<FilterState>,
) {
    suspend fun run() {
        EventSender.send(UpdateEvent(label.value.event, false))
    }
}
