/*
 * Immutable screen state: edited event, loading flag, toast text, pending validation.
 */
package app.instant

import app.event.model.EventModel

data class InstantEventState(
    val event: EventModel,
    val isLoading: Boolean,
    val toast: String,
    val validateEvent: EventModel?
)
