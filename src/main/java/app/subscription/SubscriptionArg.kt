package app.subscription

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionArg(
    val screenName: String = "HOME",
    val sourceName: String = "USER_ACTION",
    val isUpdate: Boolean = false,
)

/** An update of an event that is being edited. */
val SubscriptionArg.isEditing: Boolean get() = isUpdate
