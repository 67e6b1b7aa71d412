package app.imagepicker

import app.api.ApiService
import app.event.model.EventModel
import app.event.model.SubscriptionEventNavModel
import json.JsonUtils as JsonProvider
import app.navigation.Destination
import app.transport.EventTransport

/**
 * originId 0 opens the subscription screen; any other value only refreshes the owner.
 */
class ScheduleConfigCallback(
    private val owner: ApiService,
    private val originId: Int
) : (EventModel) -> Unit {
    override fun invoke(it: EventModel) {
        if (originId == 0) {
            // The navigation payload is sent as UTF-8 JSON bytes, so the receiver must decode it
            // with the same serializer.
            EventTransport.send(
                owner,
                Destination.SUBSCRIPTION,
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
            owner.refresh()
        }
    }
}
