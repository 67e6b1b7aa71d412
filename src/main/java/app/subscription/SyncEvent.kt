package app.subscription

import app.event.model.EventModel

/**
 * Applies the selected guest count to [event], marks it paid and sends it on as an UpdateEvent.
 */
data class SyncEvent(val event: EventModel) : SubscriptionEvent()
