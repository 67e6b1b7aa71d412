package co.garrebex.mlstorekit.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Represents the one-time purchase details for a non-subscription (INAPP) product.
 *
 * This model contains pricing information for a one-time IAP product from the Play Store.
 *
 ---
 *
 * @property formattedPrice Localized price string (e.g. `"$14.99"`).
 * @property priceAmountMicros Price in micro-units (e.g. `14,990,000` for $14.99).
 * @property priceCurrencyCode ISO 4217 currency code (e.g. `"USD"`, `"EUR"`).
 */
@Serializable
@Keep
class StoreOneTimeOfferDetails(
    val priceAmountMicros: Long,
    val formattedPrice: String,
    val priceCurrencyCode: String,
)
