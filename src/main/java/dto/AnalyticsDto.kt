package dto

import kotlinx.serialization.Serializable

/**
 * Context of a purchase attempt (screen, entry flow, price, currency, product), sent with the
 * purchase analytics events.
 */
@Serializable
data class AnalyticsDto(
    val screenView: String? = null,
    val fluxView: String? = null,
    val price: Double? = null,
    val currency: String? = null,
    val productId: String? = null,
)
