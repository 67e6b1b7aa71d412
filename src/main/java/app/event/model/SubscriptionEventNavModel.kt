package app.event.model

import kotlinx.serialization.Serializable

/**
 * Bound to a hand-written serializer, so adding or reordering properties needs matching edits
 * there.
 */
@Serializable(SubscriptionEventNavModelSerializer::class)
data class SubscriptionEventNavModel(
    val eventModel: EventModel,
    val isUpdate: Boolean = false,
    val screenName: String,
    val sourceName: String
)
