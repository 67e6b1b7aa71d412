/*
 * Event that refilters plans for an event; isUpdate selects the filtered list.
 */
package app.subscription

import app.event.model.EventModel

data class UpdateEventModel(val event: EventModel, val isUpdate:Boolean): SubscriptionEvent()
