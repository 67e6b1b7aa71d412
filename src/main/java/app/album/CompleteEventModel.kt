package app.album

import app.event.model.EventModel

/**
 * A row of the events list: the event with its guest count and its album's photo count (null
 * until UpdateEventCountJob has fetched it). Missing from the tree; written from its callers
 * (EventRowContent2, UpdateEventCountJob, LoadValueAction, ShowRequestCoroutine).
 */
data class CompleteEventModel(
    val eventModel: EventModel,
    val participants: Int,
    val images: Int?,
)
