package co.garrebex.mlstorekit.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Represents a specific phase of a subscription product's billing cycle.
 *
 * Google Play subscriptions can have multiple phases (e.g. introductory period, free trial,
 * and recurring period). Each phase includes its own price, billing duration, and recurrence behavior.
 *
 * This model includes localized price information, duration, and recurrence logic
 * for a single pricing phase of a subscription.
 *
 * This class is [Serializable].
 *
 ---
 *
 * @property formattedPrice Localized price string (e.g. `"$0.00"`, `"$4.99"`).
 * @property priceAmountMicros Price in micro-units (e.g. `4990000` for $4.99).
 * @property priceCurrencyCode ISO 4217 currency code (e.g. `"USD"`, `"EUR"`).
 * @property billingPeriod ISO 8601 duration string (e.g. `"P1M"`, `"P1Y"`).
 * @property billingCycleCount The number of times this pricing phase repeats.
 * @property recurrenceMode Recurrence mode of this pricing phase.
 *
 * @see StoreProduct
 */
@Serializable
@Keep
class StorePricingPhase(
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val billingPeriod: String,
    val billingCycleCount: Int,
    val recurrenceMode: Int,
)
