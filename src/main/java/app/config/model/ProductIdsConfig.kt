package app.config.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The remote "ad_control" value, e.g. {"open":{"launch_app":true}}: whether the ad at app launch
 * is on.
 */
@Serializable
data class ProductIdsConfig(@SerialName("open") val config: Config? = null) {
    /**
     * Both levels are nullable with null defaults, so JSON without "open" or "launch_app" still
     * decodes.
     */
    @Serializable
    data class Config(@SerialName("launch_app") val enabled: Boolean? = null)
}
