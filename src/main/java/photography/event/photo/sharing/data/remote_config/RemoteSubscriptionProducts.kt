package photography.event.photo.sharing.data.remote_config

import kotlinx.serialization.Serializable

/**
 * The Remote Config value "product_ids", decoded by StringResources.getProductIds(). Nothing in the
 * app reads its fields, so none are declared; unknown keys are skipped by the decoding Json.
 */
@Serializable
class RemoteSubscriptionProducts
