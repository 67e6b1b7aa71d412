package app.event.model

import kotlinx.serialization.Serializable

/**
 * What the user bought, kept encrypted in local storage as JSON. The keys are those of the
 * serializer in PurchaseModelSerializer.kt; every field is optional and defaults to zero or false.
 */
@Serializable
data class PurchaseModel(
    val numberOfGuest: Int = 0,
    val isPurchasedUnlimitedPhotos: Boolean = false,
    val isPurchasedPremiumFilter: Boolean = false,
)
