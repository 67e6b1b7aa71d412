package app.event

import app.event.model.EventModel

/**
 * Own event, missing from the tree; written from its callers: app.album.EventCollector sends it
 * through base.EventSender with the removed event, app.album.RemoveEventAction reads eventModel.
 */
data class EventRemoved(val eventModel: EventModel)
