package app.event.model

import kotlinx.serialization.Serializable

/**
 * Serialized by the plugin-generated serializer; only isUpdate may be absent.
 */
@Serializable
data class SubscriptionEventNavModel(
    val eventModel: EventModel,
    val isUpdate: Boolean = false,
    val screenName: String,
    val sourceName: String
)
