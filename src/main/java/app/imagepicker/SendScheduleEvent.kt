/*
 * Serializes the visible event into a schedule navigation model, sends it as UTF-8 JSON bytes
 * through the nav controller, then reports ScheduleSent to the sink.
 */
package app.imagepicker

import app.event.EventViewModel
import app.event.ScheduleSent
import app.event.model.EventModel
import app.event.model.SubscriptionEventNavModel
import weldevex.BundleTarget
import androidx.navigation.NavHostController
import transport.EventTransport
import json.JsonUtils as JsonProvider
import java.nio.charset.StandardCharsets
import androidx.compose.runtime.State

suspend fun sendScheduleEvent(
    visibleState: State<EventModel?>,
    requestSender: NavHostController,
    sink: EventViewModel,
) {

    // With no visible event, nothing is sent and ScheduleSent is not reported.
    val mData = visibleState.value ?: return
    val mNavData = SubscriptionEventNavModel(
        mData,
        false,
        "SCHEDULE_EVENT_CONFIG",
        "guest_number_schedule_event"
    )
    val argJson = JsonProvider.json.encodeToString(SubscriptionEventNavModel.serializer(), mNavData)
    val argData = argJson.toByteArray(StandardCharsets.UTF_8)
    EventTransport.send(
        requestSender,
        BundleTarget,
        argData,
        false
    )
    // Reported only after send returns, so a throwing send skips it.
    sink.processAction(ScheduleSent)
}
