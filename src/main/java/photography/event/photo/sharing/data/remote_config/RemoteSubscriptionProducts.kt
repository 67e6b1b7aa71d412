package photography.event.photo.sharing.data.remote_config

import kotlinx.serialization.Serializable

/**
 * The Remote Config value "product_ids" (decoded by StringResources.getProductIds() and
 * config.Keys.storeConfig()): the subscription and one-time product ids the store is asked for.
 */
@Serializable
class RemoteSubscriptionProducts(
    val subscriptions: List<String> = emptyList(),
    val iaps: List<String> = emptyList(),
)
