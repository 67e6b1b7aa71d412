/*
 * Plain value describing one selectable plan and its store product.
 */
package app.subscription

data class SubscriptionItem(
    val id: String,
    val numberOfGuests: Int,
    val displayPrice: String,
    val productId: String,
    val isFree: Boolean
)
