package app.config

import kotlinx.serialization.Serializable

/**
 * A store product named in Remote Config ("product_unlimited_photo", "product_premium_filter"),
 * read as JSON. Missing from the tree; callers read only productId (other keys are ignored by the
 * app's Json). Also imported as config.ProductConfig.
 */
@Serializable
data class ProductConfig(val productId: String)
