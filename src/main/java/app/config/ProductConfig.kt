package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A store product named in Remote Config ("product_unlimited_photo", "product_premium_filter"),
 * read as JSON ({"product_id": ..., "is_enabled": ...}). Also imported as config.ProductConfig.
 */
@Serializable
data class ProductConfig(
    @SerialName("product_id") val productId: String,
    @SerialName("is_enabled") val isEnabled: Boolean = false,
)
