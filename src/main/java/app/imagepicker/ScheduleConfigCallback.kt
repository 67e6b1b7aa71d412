/*
 * Reacts to a chosen EventModel either by sending a navigation payload through EventTransport or
 * by popping the back stack.
 */
package app.imagepicker

import androidx.navigation.NavHostController
import app.event.model.EventModel
import app.event.model.SubscriptionEventNavModel
import json.JsonUtils as JsonProvider
import transport.EventTransport
import weldevex.BundleTarget

/**
 * originId 0 opens the guest-number screen; any other value only goes back.
 */
class ScheduleConfigCallback(
    private val owner: NavHostController,
    private val originId: Int
) : (EventModel) -> Unit {
    override fun invoke(it: EventModel) {
        if (originId == 0) {
            // The payload is the event wrapped in a SubscriptionEventNavModel with a false flag
            // and two fixed route strings. It is encoded to JSON, then to bytes, and passed with
            // the controller.
            EventTransport.send(
                owner,
                BundleTarget,
                JsonProvider.json.encodeToString(
                    SubscriptionEventNavModel.serializer(),
                    SubscriptionEventNavModel(
                        it,
                        false,
                        "SCHEDULE_EVENT_CONFIG",
                        "guest_number_schedule_event"
                    )
                ).toByteArray(),
                true
            )
        } else {
            owner.popBackStack()
        }
    }
}
